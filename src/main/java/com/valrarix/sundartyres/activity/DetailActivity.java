/*
 * Shows the detail screen for a tyre lookup, choosing one of three server queries from the
 * "modulename" extra in the launching intent. onCreate reads the extras and calls getDetail,
 * getModule2Detail or getModule3detail. Each builds an ApiInterface call through RetrofitHelper
 * and, on a non-empty result, fills the main RecyclerView with a DetailAdapter; otherwise it shows
 * the no-data text. Only module "1" shows the price and stock buttons: onClick re-reads the same
 * extras and calls getPrice or getstock, whose rows open in a dialog. The list fields and
 * alertDialog are shared between the callbacks and the dialog builders, which overwrite them on
 * every response.
 */
package com.valrarix.sundartyres.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.valrarix.sundartyres.R;
import com.valrarix.sundartyres.adapter.DetailAdapter;
import com.valrarix.sundartyres.adapter.PendingsAdapter;
import com.valrarix.sundartyres.helper.NoNetworkException;
import com.valrarix.sundartyres.model.Module2detail;
import com.valrarix.sundartyres.model.Module3Detail;
import com.valrarix.sundartyres.model.PriceModel;
import com.valrarix.sundartyres.model.StockModel;
import com.valrarix.sundartyres.model.TyreDetailModel;
import com.valrarix.sundartyres.retrofit.ApiInterface;
import com.valrarix.sundartyres.retrofit.RetrofitHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DetailActivity extends AppCompatActivity implements View.OnClickListener {
    RecyclerView recyclerView ;
    DetailAdapter adapter;
    Toolbar toolbar;
    Button pricebtn;
    Button stockbtn;
    RecyclerView stock;
    TextView nodata;
    /**
     * These lists start empty and are replaced wholesale by the list each response returns, never
     * appended to.
     */
    List<TyreDetailModel.DLI> detailList = new ArrayList<>();
    List<Module2detail.SLDLI> module2detailList = new ArrayList<>();
    List<Module3Detail.BLSLI> module3detailList = new ArrayList<>();
    List<StockModel.RSI> stocklist = new ArrayList<>();
    List<PriceModel.Price> priceList = new ArrayList<>();
    /**
     * Holds the most recently created dialog; each close button cancels whichever dialog this
     * field references at click time.
     */
    AlertDialog alertDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        recyclerView = findViewById(R.id.recyclerview);
        toolbar = findViewById(R.id.toolbar);
        nodata = findViewById(R.id.no_text);
        setSupportActionBar(toolbar);
        pricebtn = findViewById(R.id.price);
        stockbtn = findViewById(R.id.stock);
        pricebtn.setOnClickListener(this);
        stockbtn.setOnClickListener(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        // getExtras returns null when the activity is started without extras; then no query runs
        // and the screen keeps its layout defaults.
        Bundle bundle =getIntent().getExtras();
        if (bundle !=null){
            String modulename = bundle.getString("modulename");
            // The values "1", "2" and "3" decide which extras are read and which endpoint is
            // queried; any other value closes the activity with a toast.
            if (modulename.equals("1")){
                // Price and stock lookups need brand, pattern, size, dimention and type, which
                // only this branch reads, so the buttons are visible only here.
                pricebtn.setVisibility(View.VISIBLE);
                stockbtn.setVisibility(View.VISIBLE);

                String brand = bundle.getString("brand");
                String pattern = bundle.getString("pattern");
                String size = bundle.getString("size");
                String dimen = bundle.getString("dimention");
                String type = bundle.getString("type");
                getDetail(brand,pattern,size,dimen,type);
            }
            else if (modulename.equals("2")){
                pricebtn.setVisibility(View.GONE);
                stockbtn.setVisibility(View.GONE);
                String size = bundle.getString("size");
                String dimen = bundle.getString("dimention");
                getModule2Detail(size,dimen);
            }
            else if (modulename.equals("3")){
                pricebtn.setVisibility(View.GONE);
                stockbtn.setVisibility(View.GONE);
                String brand = bundle.getString("brand");
                String size = bundle.getString("size");
                getModule3detail(brand,size);
            }
            else {
                // finish only schedules the close, so the toast shown after it still appears.
                finish();
                Toast.makeText(this, "Please Try Again", Toast.LENGTH_SHORT).show();
            }


        }



    }
    /**
     * Queries by size and dimention; the callback replaces module2detailList and binds it with the
     * DetailAdapter constructor that takes a string third argument, or shows the no-data text when
     * the list is empty.
     */
    public void getModule2Detail(String size,String dimention){
        RetrofitHelper retrofitHelper = new RetrofitHelper<>(this, ApiInterface.class);
        ApiInterface apiInterface = (ApiInterface) retrofitHelper.getT();
        Call<Module2detail> productCall = apiInterface.getModule2Detail(size,dimention);
        try {
            retrofitHelper.execute("Getting Product", productCall, new RetrofitHelper.RetrofitHelperCallback<Module2detail>() {
                @Override
                public void onResponse(Call<Module2detail> call, Response<Module2detail> response) {
                    Module2detail detail = response.body();


                    // A null body or a null list makes getSLDLI() or size() throw
                    // NullPointerException, which is caught here and treated the same as an empty
                    // result.
                    try {
                        module2detailList = detail.getSLDLI();
                        if (module2detailList.size()!=0) {
                            nodata.setVisibility(View.GONE);
                            // A new adapter and layout manager are set on each response, so a
                            // repeated call replaces the earlier rows instead of adding to them.
                            adapter = new DetailAdapter(DetailActivity.this, module2detailList, "shg");
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DetailActivity.this);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setAdapter(adapter);
                        }

                        else {
                            nodata.setVisibility(View.VISIBLE);
                        }

                    }catch (NullPointerException e){
                        nodata.setVisibility(View.VISIBLE);

                    }
                }

                @Override
                public void onFailure(Call<Module2detail> call, Throwable t) {
                    Toast.makeText(DetailActivity.this, "Please Try Again", Toast.LENGTH_SHORT).show();


                }
            });
        } catch (NoNetworkException e) {
            // When execute throws NoNetworkException the callback never runs, so the toast is the
            // only feedback.
            Toast.makeText(this, "No internet Connection", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Module 3 queries by brand and size and binds through the DetailAdapter constructor taking
     * the int 2; it catches any Exception, so a malformed body falls back to the no-data text as
     * well.
     */
    public void getModule3detail(String brand,String size){
        RetrofitHelper retrofitHelper = new RetrofitHelper<>(this, ApiInterface.class);
        ApiInterface apiInterface = (ApiInterface) retrofitHelper.getT();
        Call<Module3Detail> productCall = apiInterface.getModule3Detail(brand,size);
        try {
            retrofitHelper.execute("Getting Product", productCall, new RetrofitHelper.RetrofitHelperCallback<Module3Detail>() {
                @Override
                public void onResponse(Call<Module3Detail> call, Response<Module3Detail> response) {
                    Module3Detail detail = response.body();
try {
    module3detailList = detail.getBLSLI();
    // A null list throws here, before the size check, and lands in the catch below.
    Log.d("size","size"+module3detailList.size());

    if (module3detailList.size()!=0) {
        nodata.setVisibility(View.GONE);
        adapter = new DetailAdapter(DetailActivity.this, module3detailList, 2);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DetailActivity.this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }
    else {
        nodata.setVisibility(View.VISIBLE);
    }


}catch (Exception e){
    nodata.setVisibility(View.VISIBLE);

}
                }

                @Override
                public void onFailure(Call<Module3Detail> call, Throwable t) {
                    Toast.makeText(DetailActivity.this, "Please Try Again", Toast.LENGTH_SHORT).show();


                }
            });
        } catch (NoNetworkException e) {
            Toast.makeText(this, "No internet Connection", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Fetches stock rows for the five module 1 keys. A non-empty list opens the stock dialog; an
     * empty list only reveals the no-data text on the main screen. A null body or list raises
     * NullPointerException, caught to show a "No Data Available" toast.
     */
    public void getstock(String brand,String pattern,String size,String dimention,String Type){
        RetrofitHelper retrofitHelper = new RetrofitHelper<>(this, ApiInterface.class);
        ApiInterface apiInterface = (ApiInterface) retrofitHelper.getT();
        Call<StockModel> productCall = apiInterface.getStock(brand,pattern,size,dimention,Type);
        try {
            retrofitHelper.execute("Getting Stocks", productCall, new RetrofitHelper.RetrofitHelperCallback<StockModel>() {
                @Override
                public void onResponse(Call<StockModel> call, Response<StockModel> response) {
                    StockModel detail = response.body();
try {
    stocklist = detail.getRSI();
    if (stocklist.size() != 0) {
        Alertdialog(stocklist);
    } else {
        nodata.setVisibility(View.VISIBLE);
    }

}catch (NullPointerException e){
    Toast.makeText(DetailActivity.this, "No Data Available", Toast.LENGTH_SHORT).show();

}
                }

                @Override
                public void onFailure(Call<StockModel> call, Throwable t) {
                    Toast.makeText(DetailActivity.this, "Please Try Again", Toast.LENGTH_SHORT).show();


                }
            });
        } catch (NoNetworkException e) {
            Toast.makeText(this, "No internet Connection", Toast.LENGTH_SHORT).show();
        }


    }

    public void getPrice(String brand,String pattern,String size,String dimention,String Type){
        RetrofitHelper retrofitHelper = new RetrofitHelper<>(this, ApiInterface.class);
        ApiInterface apiInterface = (ApiInterface) retrofitHelper.getT();
        Call<PriceModel> productCall = apiInterface.getPrice(brand,pattern,size,dimention,Type);
        try {
            retrofitHelper.execute("Getting Prices", productCall, new RetrofitHelper.RetrofitHelperCallback<PriceModel>() {
                @Override
                public void onResponse(Call<PriceModel> call, Response<PriceModel> response) {
                    PriceModel detail = response.body();
                    // Unlike getstock, null is checked explicitly: a null body gives a null
                    // priceList, which reaches the toast; an empty list shows the no-data text; a
                    // non-empty list opens the price dialog.
                    priceList = detail != null ? detail.getRPI() : null;
                    if (priceList != null) {
                        if (priceList.size() != 0) {
                            Alertprice(priceList);
                        } else {
                            nodata.setVisibility(View.VISIBLE);
                            nodata.setVisibility(View.VISIBLE);
                        }
                    } else
                        Toast.makeText(DetailActivity.this, "No Data Available", Toast.LENGTH_SHORT).show();

                }

                @Override
                public void onFailure(Call<PriceModel> call, Throwable t) {
                    Toast.makeText(DetailActivity.this, "Please Try Again", Toast.LENGTH_SHORT).show();


                }
            });
        } catch (NoNetworkException e) {
            Toast.makeText(this, "No internet Connection", Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Inflates list_itemms into a new dialog and lists the stock rows with PendingsAdapter; the
     * stock field is rebound to this dialog's RecyclerView on every call.
     */
    public void Alertdialog(List<StockModel.RSI> list){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.list_itemms, null);
        dialogBuilder.setView(dialogView);
        stock = dialogView.findViewById(R.id.stocklist);
        Button close = dialogView.findViewById(R.id.close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field rather than a local, which works because create() assigns
                // alertDialog before the dialog is shown and so before any click.
                alertDialog.cancel();
            }
        });

        PendingsAdapter pendingadapet = new PendingsAdapter(this, list);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        stock.setLayoutManager(mLayoutManager);
        stock.setAdapter(pendingadapet);

        // The assignment must come before show so the close listener finds this dialog when it
        // reads alertDialog.
        alertDialog = dialogBuilder.create();
        alertDialog.show();

    }

    /**
     * Same layout and flow as Alertdialog, but sets the header text and uses the PendingsAdapter
     * constructor that takes an extra string argument for price rows.
     */
    public void Alertprice(List<PriceModel.Price> list){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.list_itemms, null);
        dialogBuilder.setView(dialogView);
        stock = dialogView.findViewById(R.id.stocklist);
        TextView header = dialogView.findViewById(R.id.header);
        // Only the price dialog overwrites the header; the stock dialog keeps the layout's own
        // header text.
        header.setText("Price");
        Button close = dialogView.findViewById(R.id.close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
            }
        });

        PendingsAdapter pendingadapet = new PendingsAdapter(this, list,"ss");

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        stock.setLayoutManager(mLayoutManager);
        stock.setAdapter(pendingadapet);

        alertDialog = dialogBuilder.create();
        alertDialog.show();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow, enabled in onCreate, arrives with android.R.id.home; every item,
        // including this one, is still passed to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Module 1 lookup using all five keys; any exception while reading the body, including a null
     * body, shows both the no-data text and a toast.
     */
    public void getDetail(String brand,String pattern,String size,String dimention,String Type){
        RetrofitHelper retrofitHelper = new RetrofitHelper<>(this, ApiInterface.class);
        ApiInterface apiInterface = (ApiInterface) retrofitHelper.getT();
        Call<TyreDetailModel> productCall = apiInterface.getDetail(brand,pattern,size,dimention,Type);
        try {
            retrofitHelper.execute("Getting Product", productCall, new RetrofitHelper.RetrofitHelperCallback<TyreDetailModel>() {
                @Override
                public void onResponse(Call<TyreDetailModel> call, Response<TyreDetailModel> response) {
                    TyreDetailModel detail = response.body();
                    try {
                        detailList = detail.getDLI();

                        if (detailList.size()!=0) {
                            nodata.setVisibility(View.GONE);
                            // Uses the two-argument DetailAdapter constructor, distinct from the
                            // overloads used for modules 2 and 3.
                            adapter = new DetailAdapter(DetailActivity.this, detailList);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DetailActivity.this);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setAdapter(adapter);

                        }
                        else {
                            nodata.setVisibility(View.VISIBLE);
                        }
                    }catch (Exception e){
                        nodata.setVisibility(View.VISIBLE);
                        Toast.makeText(DetailActivity.this, "No Data Available", Toast.LENGTH_SHORT).show();

                    }





                }

                @Override
                public void onFailure(Call<TyreDetailModel> call, Throwable t) {
                    Toast.makeText(DetailActivity.this, "Please Try Again", Toast.LENGTH_SHORT).show();


                }
            });
        } catch (NoNetworkException e) {
            Toast.makeText(this, "No internet Connection", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Both buttons share this listener and are told apart by reference; the extras are read again
     * from getIntent(), so they match the values the detail query used.
     */
    @Override
    public void onClick(View view) {
        if (view == pricebtn){
            Intent intent =getIntent();
            String brand = intent.getStringExtra("brand");
            String pattern = intent.getStringExtra("pattern");
            String size = intent.getStringExtra("size");
            String dimen = intent.getStringExtra("dimention");
            String type = intent.getStringExtra("type");
            getPrice(brand,pattern,size,dimen,type);
        }
        if (view == stockbtn){
            Intent intent =getIntent();
            String brand = intent.getStringExtra("brand");
            String pattern = intent.getStringExtra("pattern");
            String size = intent.getStringExtra("size");
            String dimen = intent.getStringExtra("dimention");
            String type = intent.getStringExtra("type");
           getstock(brand,pattern,size,dimen,type);
        }
    }
}
