/*
 * Drives a two-step tyre lookup: it fetches the brand list into the first spinner, and each real
 * brand choice fetches that brand's sizes into the second. Both lists get a prompt entry at index
 * 0, so spinner positions match list indexes and position 0 means nothing is chosen. The brand and
 * size fields hold the current picks, and the submit button checks them before passing them to
 * DetailActivity with module name "3". Picking a new brand clears the size spinner and the size
 * field before the new sizes are requested.
 */
package com.valrarix.sundartyres.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.valrarix.sundartyres.R;
import com.valrarix.sundartyres.activity.DetailActivity;
import com.valrarix.sundartyres.adapter.CommonAdapter;
import com.valrarix.sundartyres.adapter.CommonAdapterModule2;
import com.valrarix.sundartyres.helper.NoNetworkException;
import com.valrarix.sundartyres.model.BrandsModel;
import com.valrarix.sundartyres.model.Module3size;
import com.valrarix.sundartyres.retrofit.ApiInterface;
import com.valrarix.sundartyres.retrofit.RetrofitHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class Module3 extends Fragment implements View.OnClickListener {
    Spinner brandSpinner, sizeSpinner;
    /**
     * Current picks; onClick treats null, or a value containing "Select", as not chosen.
     */
    String brand, size;
    /**
     * Each response replaces the whole list; once loaded, index 0 is the prompt entry, so spinner
     * position n maps to list index n.
     */
    List<BrandsModel.Brand> branlist = new ArrayList<>();
    List<Module3size.SBLI> sizelist = new ArrayList<>();
    Button submit;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module3_layout, container, false);
        brandSpinner = view.findViewById(R.id.brands);
        sizeSpinner = view.findViewById(R.id.size);
        submit = view.findViewById(R.id.submit);
        submit.setOnClickListener(this);
        getbrand();

        brandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This also runs for position 0, so choosing the prompt stores "Select a Brand",
                // which onClick rejects. For example, with server brands [A, B] the list is
                // [prompt, A, B], and position 2 gives B and loads B's sizes.
                brand = branlist.get(position).getBrand();
                if (position != 0) {
                    brand = branlist.get(position).getBrand();
                    // The sizes of the brand before stay out of reach until this brand's come.
                    sizeSpinner.setAdapter(null);
                    // Cleared so that a size from the previous brand can't be submitted with the
                    // new brand.
                    size = null;
                    getsize(brand);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 stores "Select a Size", which onClick treats as no size.
                size = sizelist.get(position).getSize();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return view;
    }


    /**
     * Requests the sizes for one brand; when the body has a list, it puts a prompt first and shows
     * the list in the size spinner. A missing body or list shows "No Data Available" and leaves
     * sizelist null. A failed call shows "Please Try Again", and a NoNetworkException from execute
     * shows "No Internet Connection".
     */
    public void getsize(String brand) {
        final RetrofitHelper retrofitHelper = new RetrofitHelper(getActivity(), ApiInterface.class);
        ApiInterface apiInterface = (ApiInterface) retrofitHelper.getT();
        Call<Module3size> productCall = apiInterface.getModule3Size(brand);
        try {
            retrofitHelper.execute("Getting Product", productCall, new RetrofitHelper.RetrofitHelperCallback<Module3size>() {
                @Override
                public void onResponse(Call<Module3size> call, Response<Module3size> response) {
                    // This local shadows the size field, so the field keeps its value here.
                    Module3size size = response.body();
                    sizelist = size != null ? size.getSBLI() : null;
                    if (sizelist != null) {
                        // placeholder entry shown first in the spinner
                        Module3size.SBLI sBLI = new Module3size().new SBLI();
                        sBLI.setSize("Select a Size");
                        sizelist.add(0, sBLI);
                        sizeSpinner.setAdapter(new CommonAdapterModule2(getActivity(), sizelist, 1));
                    } else {
                        Toast.makeText(getActivity(), "No Data Available", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<Module3size> call, Throwable t) {
                    Toast.makeText(getActivity(), "Please Try Again", Toast.LENGTH_SHORT).show();
                }

            });
        } catch (NoNetworkException e) {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as getsize, but for the brand list; a missing body or list shows no message and
     * leaves branlist null.
     */
    public void getbrand() {
        final RetrofitHelper retrofitHelper = new RetrofitHelper(getActivity(), ApiInterface.class);
        ApiInterface apiInterface = (ApiInterface) retrofitHelper.getT();
        Call<BrandsModel> productCall = apiInterface.getbrand();
        try {
            retrofitHelper.execute("Getting Product", productCall, new RetrofitHelper.RetrofitHelperCallback<BrandsModel>() {
                @Override
                public void onResponse(Call<BrandsModel> call, Response<BrandsModel> response) {
                    BrandsModel brand = response.body();
                    branlist = brand != null ? brand.getBI() : null;
                    if (branlist != null) {
                        // placeholder entry shown first in the spinner
                        BrandsModel.Brand mybrand = new BrandsModel().new Brand();
                        mybrand.setBrand("Select a Brand");
                        branlist.add(0, mybrand);
                        brandSpinner.setAdapter(new CommonAdapter(getActivity(), branlist));
                    }

                }

                @Override
                public void onFailure(Call<BrandsModel> call, Throwable t) {
                    Toast.makeText(getActivity(), "Please Try Again", Toast.LENGTH_SHORT).show();

                }

            });
        } catch (NoNetworkException e) {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onClick(View v) {
        if (v == submit) {
            // Brand is checked before size, so only one message shows at a time; both checks match
            // the prompt texts by looking for "Select".
            if (brand == null || brand.contains("Select")) {
                Toast.makeText(getActivity(), "Please Select a Brand", Toast.LENGTH_LONG).show();
            } else if (size == null || size.contains("Select")) {
                Toast.makeText(getActivity(), "Please Select a Size", Toast.LENGTH_LONG).show();
            } else {
                // DetailActivity receives brand, size and modulename "3" as string extras.
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("brand", brand);
                intent.putExtra("size", size);
                intent.putExtra("modulename", "3");
                startActivity(intent);
            }
        }

    }
}
