/*
 * Runs a two-step search. Sizes are fetched on creation, picking a real size fetches the
 * dimensions for it, and submit opens DetailActivity once both are chosen. Each fetch puts its
 * response list, with a "Select a ..." placeholder at index 0, into both a list field and the
 * spinner's adapter, so listener positions index straight into the field. The size listener clears
 * the dimension spinner and nulls dimentionval before each fetch, so a dimension from the size
 * before is never sent. onClick refuses values that are null or still hold placeholder text.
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
import com.valrarix.sundartyres.adapter.CommonAdapterModule2;
import com.valrarix.sundartyres.helper.NoNetworkException;
import com.valrarix.sundartyres.model.Module2Size;
import com.valrarix.sundartyres.model.Module2dimention;
import com.valrarix.sundartyres.retrofit.ApiInterface;
import com.valrarix.sundartyres.retrofit.RetrofitHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class Module2 extends Fragment implements View.OnClickListener{
    Button submit;
    Spinner sizeSpinner,dimentionSpinner;
    /**
     * Both lists are replaced by fetched lists and indexed by spinner position in the listeners
     * below.
     */
    List<Module2Size.SLI> sizelist = new ArrayList<>();
    List<Module2dimention.DLI> dimentionlist = new ArrayList<>();
    /**
     * Each holds the text of its spinner's selected row, placeholder included, or null before its
     * list loads; dimentionval is also nulled when a new size is chosen.
     */
    String size,dimentionval;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module2_layout, container, false);
        submit = view.findViewById(R.id.submit);
        submit.setOnClickListener(this);
        dimentionSpinner = view.findViewById(R.id.dimention);
        sizeSpinner = view.findViewById(R.id.size);
        // Only sizes are fetched up front; dimensions wait for a size.
        getsize();
        sizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the placeholder, so size becomes "Select a Size", which onClick
                // refuses.
                size = sizelist.get(position).getSize();
                // Only a real size starts a dimension fetch.
                if (position != 0) {
                    size = sizelist.get(position).getSize();
                    // The dimensions of the size before stay out of reach until this size's come.
                    dimentionSpinner.setAdapter(null);
                    dimentionval = null;
                    // Dimensions are filtered by the size alone.
                    getDimention(size);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        dimentionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The dimension is the last step, so no fetch follows, and row 0 stores "Select a
                // Dimension".
                dimentionval = dimentionlist.get(position).getDimension();
                if (position != 0) {

                    dimentionval = dimentionlist.get(position).getDimension();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return view;
    }

    @Override
    public void onClick(View view) {
        if(view==submit){
            // Size is checked before dimension, so with neither chosen only the size toast shows.
            if(size == null || size.contains("Select")){
                Toast.makeText(getActivity(),"Please Select a Size",Toast.LENGTH_LONG).show();
                sizeSpinner.requestFocus();
            }
            else if(dimentionval == null || dimentionval.contains("Select")){
                Toast.makeText(getActivity(),"Please Select a Dimension",Toast.LENGTH_LONG).show();
                dimentionSpinner.requestFocus();
            }
            else {
                // Only size and dimension are sent, with modulename "2".
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("size",size);
                intent.putExtra("dimention",dimentionval);
                intent.putExtra("size",size);
                intent.putExtra("modulename","2");
                startActivity(intent);
            }
        }
    }
    /**
     * Fetches the unfiltered size list through RetrofitHelper, the same way Module1 fetches
     * brands.
     */
    public void getsize() {

        RetrofitHelper retrofitHelper = new RetrofitHelper(getActivity(), ApiInterface.class);
        ApiInterface apiInterface = (ApiInterface) retrofitHelper.getT();

        Call<Module2Size> productCall = apiInterface.getModule2size();

        try {
            retrofitHelper.execute("Getting Product", productCall, new RetrofitHelper.RetrofitHelperCallback<Module2Size>() {
                @Override
                public void onResponse(Call<Module2Size> call, Response<Module2Size> response) {

                    Module2Size size = response.body();
                    sizelist = size != null ? size.getSLI() : null;
                    if (sizelist != null) {
                        // SLI is an inner class, so an outer Module2Size instance is needed to
                        // create it.
                        Module2Size.SLI sli = new Module2Size().new SLI();
                        sli.setSize("Select a Size");
                        // The placeholder at index 0 keeps position 0 from being a real size.
                        sizelist.add(0, sli);

                        // The adapter is built from sizelist itself, so positions line up with the
                        // listener.
                        sizeSpinner.setAdapter(new CommonAdapterModule2(getActivity(), sizelist, 2,"mm"));

                    }
                }

                @Override
                public void onFailure(Call<Module2Size> call, Throwable t) {
                    Toast.makeText(getActivity(), "Please Try Again", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (NoNetworkException e) {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Fetches the dimensions for one size and puts them into dimentionlist and dimentionSpinner.
     */
    public void getDimention(String size) {

        RetrofitHelper retrofitHelper = new RetrofitHelper(getActivity(), ApiInterface.class);
        ApiInterface apiInterface = (ApiInterface) retrofitHelper.getT();

        Call<Module2dimention> productCall = apiInterface.getModule2Dimention(size);

        try {
            retrofitHelper.execute("Getting Product", productCall, new RetrofitHelper.RetrofitHelperCallback<Module2dimention>() {
                @Override
                public void onResponse(Call<Module2dimention> call, Response<Module2dimention> response) {

                    Module2dimention dimention = response.body();
                    // A null body leaves dimentionlist null, which the else branch reports.
                    dimentionlist = dimention != null ? dimention.getDLI() : null;
                    if (dimentionlist != null) {
                        Module2dimention.DLI dli = new Module2dimention().new DLI();
                        dli.setDimension("Select a Dimension");
                        // Index 0 holds the placeholder, matching the check in onClick.
                        dimentionlist.add(0, dli);
                        dimentionSpinner.setAdapter(new CommonAdapterModule2(getActivity(),dimentionlist,"d"));
                    } else {
                        Toast.makeText(getActivity(), "No Data Available", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Module2dimention> call, Throwable t) {
                    // A failed call changes neither dimentionlist nor the spinner.
                    Toast.makeText(getActivity(), "Please Try Again", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (NoNetworkException e) {
            // NoNetworkException comes from execute, before any request is made.
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();

        }

    }
}
