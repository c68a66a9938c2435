/*
 * Runs a five-step tyre search form in the fixed order brand, pattern, size, dimension, type,
 * where each spinner's list comes from the server filtered by every choice above it. onCreateView
 * fetches brands and sets a selection listener on each spinner. Picking a real row clears the next
 * spinner, nulls its stored value and calls the next fetch method with the choices so far. Each
 * fetch puts its response list, with a placeholder at index 0, into both a list field and the
 * spinner's adapter. onClick reads the five String fields the listeners keep.
 */
package com.valrarix.sundartyres.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.valrarix.sundartyres.R;
import com.valrarix.sundartyres.activity.DetailActivity;
import com.valrarix.sundartyres.adapter.CommonAdapter;
import com.valrarix.sundartyres.helper.NoNetworkException;
import com.valrarix.sundartyres.model.BrandsModel;
import com.valrarix.sundartyres.model.DimentionModel;
import com.valrarix.sundartyres.model.PatternModel;
import com.valrarix.sundartyres.model.SizeModel;
import com.valrarix.sundartyres.model.Typemodel;
import com.valrarix.sundartyres.retrofit.ApiInterface;
import com.valrarix.sundartyres.retrofit.RetrofitHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the submit button's click listener, which onCreateView registers on submit.
 */
public class Module1 extends Fragment implements View.OnTouchListener,View.OnClickListener {
    Spinner typeSpinner, brandSpinner, patternspinner, sizeSpinner, dimentionSpinner;
    Button submit;
    /**
     * Each of these five lists is replaced by the list a fetch returns, and the listeners index it
     * by spinner position, so it must stay the same object the spinner's adapter was built from.
     */
    List<BrandsModel.Brand> branlist = new ArrayList<>();
    List<PatternModel.Pattern> patternlist = new ArrayList<>();
    List<SizeModel.SI> sizelist = new ArrayList<>();
    List<DimentionModel.DI> dimentionList = new ArrayList<>();
    List<Typemodel.Type> typelist = new ArrayList<>();
    /**
     * Each holds the text of the row last selected in its spinner, including the placeholder text
     * while row 0 is shown, or null while its list has not loaded.
     */
    String brand, pattern, size, dimention, type;
    Boolean selected = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The third argument is false because the fragment returns this view and the framework
        // attaches it to container.
        View view = inflater.inflate(R.layout.homefrag, container, false);
        brandSpinner = view.findViewById(R.id.brands);
        patternspinner = view.findViewById(R.id.pattern);
        sizeSpinner = view.findViewById(R.id.size);
        dimentionSpinner = view.findViewById(R.id.dimention);
        typeSpinner = view.findViewById(R.id.type);
        submit = view.findViewById(R.id.submit);
        submit.setOnClickListener(this);

        // Only brands are fetched up front; every later list waits for the choice above it.
        getbrand();
        brandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the placeholder, so picking it sets brand to "Select a Brand", which
                // onClick refuses. With server brands [A, B] the list is [Select a Brand, A, B],
                // and position 2 gives B.
                brand = branlist.get(position).getBrand();
                // Only a real row starts the next fetch; re-picking the placeholder leaves the
                // pattern spinner as it is.
                if (position != 0) {
                    brand = branlist.get(position).getBrand();
                    // The lists of the choice before stay out of reach until this choice's list comes.
                    patternspinner.setAdapter(null);
                    // Nulling pattern stops onClick from sending a pattern chosen under the brand
                    // before.
                    pattern = null;
                    // Patterns depend only on the brand; getpattern fills patternspinner when its
                    // response comes.
                    getpattern(brand);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        patternspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // As with brand, row 0 stores the placeholder text "Select a pattern".
                pattern = patternlist.get(position).getPattern();
                if (position != 0) {
                    pattern = patternlist.get(position).getPattern();
                    sizeSpinner.setAdapter(null);
                    size = null;
                    // Sizes depend on both brand and pattern, so both are passed on.
                    getSize(brand, pattern);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 stores "Select a Size" here.
                size = sizelist.get(position).getSize();
                if (position != 0) {
                    size = sizelist.get(position).getSize();
                    dimentionSpinner.setAdapter(null);
                    dimention = null;
                    // Dimensions are filtered by all three choices made so far.
                    getDimention(brand, pattern, size);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        dimentionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 stores "Select a Dimension" here.
                dimention = dimentionList.get(position).getDimension();
                if (position != 0) {
                    dimention = dimentionList.get(position).getDimension();
                    typeSpinner.setAdapter(null);
                    type = null;
                    // Types are filtered by all four earlier choices.
                    getType(brand, pattern, size, dimention);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Type is the last step, so no fetch follows, and every row, placeholder included,
                // only sets type.
                type = typelist.get(position).getType();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return view;
    }


    /**
     * Fetches the unfiltered brand list through RetrofitHelper and handles the result in the
     * callback. A missing network surfaces as NoNetworkException thrown by execute and is caught
     * here.
     */
    public void getbrand() {

        RetrofitHelper retrofitHelper = new RetrofitHelper(getActivity(), ApiInterface.class);
        ApiInterface apiInterface = (ApiInterface) retrofitHelper.getT();

        Call<BrandsModel> productCall = apiInterface.getbrand();

        try {
            retrofitHelper.execute("Getting Product", productCall, new RetrofitHelper.RetrofitHelperCallback<BrandsModel>() {
                @Override
                public void onResponse(Call<BrandsModel> call, Response<BrandsModel> response) {

                    BrandsModel brand = response.body();
                    // A null body leaves branlist null, which the else branch reports.
                    branlist = brand != null ? brand.getBI() : null;
                    if (branlist != null) {
                        // Brand is an inner class, so an outer BrandsModel instance is needed to
                        // create it.
                        BrandsModel.Brand brand1 = new BrandsModel().new Brand();
                        brand1.setBrand("Select a Brand");
                        // The placeholder goes at index 0 so that position 0 is never a real
                        // brand, which the listeners and onClick rely on.
                        branlist.add(0, brand1);


                        // The adapter gets branlist itself, so spinner positions match branlist
                        // indexes.
                        brandSpinner.setAdapter(new CommonAdapter(getActivity(), branlist));

                    } else {
                        Toast.makeText(getActivity(), "Please Go Back No Data Available", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<BrandsModel> call, Throwable t) {
                    // A failed call changes neither branlist nor the spinner.
                    Toast.makeText(getActivity(), "Please Try Again", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (NoNetworkException e) {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();

        }

    }


    /**
     * Follows the same steps as getbrand, filtered by brand and pattern, and fills sizelist and
     * sizeSpinner.
     */
    public void getSize(String brand, String pattern) {

        RetrofitHelper retrofitHelper = new RetrofitHelper(getActivity(), ApiInterface.class);
        ApiInterface apiInterface = (ApiInterface) retrofitHelper.getT();

        Call<SizeModel> productCall = apiInterface.getsize(brand, pattern);

        try {
            retrofitHelper.execute("Getting Product", productCall, new RetrofitHelper.RetrofitHelperCallback<SizeModel>() {
                @Override
                public void onResponse(Call<SizeModel> call, Response<SizeModel> response) {

                    SizeModel size = response.body();
                    sizelist = size != null ? size.getSI() : null;
                    if (sizelist != null) {
                        SizeModel.SI si = new SizeModel().new SI();
                        si.setSize("Select a Size");
                        sizelist.add(0, si);
                        // The extra argument selects a CommonAdapter constructor by its type and
                        // position; each fetch method passes its own form.
                        sizeSpinner.setAdapter(new CommonAdapter(getActivity(), sizelist, 2));

                    } else {
                        Toast.makeText(getActivity(), "No Data Available", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<SizeModel> call, Throwable t) {
                    Toast.makeText(getActivity(), "Please Try Again", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (NoNetworkException e) {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Follows the same steps as getbrand, filtered by brand, pattern and size, and fills
     * dimentionList and dimentionSpinner.
     */
    public void getDimention(String brand, String pattern, String size) {

        RetrofitHelper retrofitHelper = new RetrofitHelper(getActivity(), ApiInterface.class);
        ApiInterface apiInterface = (ApiInterface) retrofitHelper.getT();

        Call<DimentionModel> productCall = apiInterface.getDimention(brand, pattern, size);

        try {
            retrofitHelper.execute("Getting Product", productCall, new RetrofitHelper.RetrofitHelperCallback<DimentionModel>() {
                @Override
                public void onResponse(Call<DimentionModel> call, Response<DimentionModel> response) {

                    DimentionModel dimention = response.body();
                    dimentionList = dimention != null ? dimention.getDI() : null;
                    if (dimentionList != null) {
                        DimentionModel.DI di = new DimentionModel().new DI();
                        di.setDimension("Select a Dimension");
                        // Index 0 again holds the placeholder, which keeps positions in step with
                        // the dimension listener.
                        dimentionList.add(0, di);
                        dimentionSpinner.setAdapter(new CommonAdapter(getActivity(), dimentionList, "type"));

                    } else {
                        Toast.makeText(getActivity(), "No Data Available", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<DimentionModel> call, Throwable t) {
                    Toast.makeText(getActivity(), "Please Try Again", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (NoNetworkException e) {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Follows the same steps as getbrand, filtered by all four earlier choices, and fills typelist
     * and typeSpinner.
     */
    public void getType(String brand, String pattern, String size, String dimention) {

        RetrofitHelper retrofitHelper = new RetrofitHelper(getActivity(), ApiInterface.class);
        ApiInterface apiInterface = (ApiInterface) retrofitHelper.getT();

        Call<Typemodel> productCall = apiInterface.getType(brand, pattern, size, dimention);

        try {
            retrofitHelper.execute("Getting Product", productCall, new RetrofitHelper.RetrofitHelperCallback<Typemodel>() {
                @Override
                public void onResponse(Call<Typemodel> call, Response<Typemodel> response) {

                    Typemodel typemodel = response.body();
                    typelist = typemodel != null ? typemodel.getTI() : null;
                    if (typelist != null) {
                        Typemodel.Type type = new Typemodel().new Type();
                        type.setType("Select a Type");
                        // Row 0 of the type spinner becomes "Select a Type", which onClick
                        // refuses.
                        typelist.add(0, type);
                        typeSpinner.setAdapter(new CommonAdapter(getActivity(), 1, typelist));
                    } else {
                        Toast.makeText(getActivity(), "No Data Available", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Typemodel> call, Throwable t) {
                    Toast.makeText(getActivity(), "Please Try Again", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (NoNetworkException e) {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();

        }

    }


    /**
     * Follows the same steps as getbrand, filtered by brand, and fills patternlist and
     * patternspinner.
     */
    public void getpattern(String brand) {

        RetrofitHelper retrofitHelper = new RetrofitHelper(getActivity(), ApiInterface.class);
        ApiInterface apiInterface = (ApiInterface) retrofitHelper.getT();

        Call<PatternModel> productCall = apiInterface.getpattern(brand);

        try {
            retrofitHelper.execute("Getting Product", productCall, new RetrofitHelper.RetrofitHelperCallback<PatternModel>() {
                @Override
                public void onResponse(Call<PatternModel> call, Response<PatternModel> response) {

                    PatternModel patern = response.body();
                    // A null body leaves patternlist null, and the else branch shows a toast.
                    patternlist = patern != null ? patern.getPI() : null;
                    if (patternlist != null) {
                        PatternModel.Pattern pattern = new PatternModel().new Pattern();
                        pattern.setPattern("Select a pattern");
                        patternlist.add(0, pattern);
                        patternspinner.setAdapter(new CommonAdapter(getActivity(), "pattern",patternlist));
                    } else {
                        Toast.makeText(getActivity(), "No Data Available", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<PatternModel> call, Throwable t) {
                    Toast.makeText(getActivity(), "Please Try Again", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (NoNetworkException e) {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();

        }

    }


    /**
     * Returning false leaves the touch event unconsumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == brandSpinner) {

        }



        return false;
    }

    @Override
    public void onClick(View v) {
        // Checks the fields in chain order and stops at the first that is null or still holds
        // placeholder text. For example, with brand and pattern chosen but size at row 0, size is
        // "Select a Size", so only the size toast shows and sizeSpinner requests focus.
        if (v == submit) {
            if(brand == null || brand.contains("Select")){
                Toast.makeText(getActivity(),"Please Select a Brand",Toast.LENGTH_LONG).show();
                brandSpinner.requestFocus();
            }
            else if(pattern == null || pattern.contains("Select")){
                Toast.makeText(getActivity(),"Please Select a pattern",Toast.LENGTH_LONG).show();
                patternspinner.requestFocus();
            }
            else if(size == null || size.contains("Select")){
                Toast.makeText(getActivity(),"Please Select a Size",Toast.LENGTH_LONG).show();
                sizeSpinner.requestFocus();
            }
            else if(dimention == null || dimention.contains("Select")){
                Toast.makeText(getActivity(),"Please Select a Dimension",Toast.LENGTH_LONG).show();
                dimentionSpinner.requestFocus();
            }
           else if(type == null || type.contains("Select")){
                Toast.makeText(getActivity(),"Please Select a Type",Toast.LENGTH_LONG).show();
                typeSpinner.requestFocus();
            }
            else {
                // All five values are real choices here and travel to DetailActivity under the
                // keys below.
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("brand", brand);
                intent.putExtra("pattern", pattern);
                intent.putExtra("size", size);
                intent.putExtra("dimention", dimention);
                intent.putExtra("type", type);
                // Module2 sends "2" under this same key.
                intent.putExtra("modulename", "1");
                startActivity(intent);
            }

        }
    }
}
