/*
 * Retrofit endpoint declarations: each method names a GET path relative to the client's base URL
 * and turns its @Query arguments into query parameters, returning a Call for the caller to run.
 * The tyre search endpoints add one key per step, from IB through IP, IS and ID to IT. Size_Load,
 * Dimension_Load and SLDL_Detail share the ILS and ILD keys, and Size_Brand_Load and BLSL_Detail
 * share BLS and BSLS.
 */
package com.valrarix.sundartyres.retrofit;

import com.valrarix.sundartyres.model.BrandsModel;
import com.valrarix.sundartyres.model.DimentionModel;
import com.valrarix.sundartyres.model.LoginModel;
import com.valrarix.sundartyres.model.Module2Size;
import com.valrarix.sundartyres.model.Module2detail;
import com.valrarix.sundartyres.model.Module2dimention;
import com.valrarix.sundartyres.model.Module3Detail;
import com.valrarix.sundartyres.model.Module3size;
import com.valrarix.sundartyres.model.PatternModel;
import com.valrarix.sundartyres.model.PriceModel;
import com.valrarix.sundartyres.model.SizeModel;
import com.valrarix.sundartyres.model.StockModel;
import com.valrarix.sundartyres.model.Typemodel;
import com.valrarix.sundartyres.model.TyreDetailModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {
    @GET("Login_Authentication")
    Call<LoginModel> login(@Query("UID") String UID, @Query("PWD") String PWD);

    @GET("Brand")
    Call<BrandsModel> getbrand();

    @GET("Pattern")
    Call<PatternModel> getpattern(@Query("IB") String IB);

    /**
     * For example, getsize("A", "B") requests Size?IB=A&IP=B; Retrofit URL-encodes the values, and
     * a null argument leaves that parameter out.
     */
    @GET("Size")
    Call<SizeModel> getsize(@Query("IB") String IB, @Query("IP") String IP);

    @GET("Dimension")
    Call<DimentionModel> getDimention(@Query("IB") String IB, @Query("IP") String IP, @Query("IS") String IS);

    @GET("Type")
    Call<Typemodel> getType(@Query("IB") String IB, @Query("IP") String IP, @Query("IS") String IS, @Query("ID") String ID);

    /**
     * Detail, Read_Stock and Read_Price take the same five keys, so one full selection can fetch
     * all three.
     */
    @GET("Detail")
    Call<TyreDetailModel> getDetail(@Query("IB") String BRAND, @Query("IP") String PATTERN, @Query("IS") String SIZE, @Query("ID") String DIMENSION, @Query("IT") String TYPE);

    @GET("Read_Stock")
    Call<StockModel> getStock(@Query("IB") String BRAND, @Query("IP") String PATTERN, @Query("IS") String SIZE, @Query("ID") String DIMENSION, @Query("IT") String TYPE);

    @GET("Read_Price")
    Call<PriceModel> getPrice(@Query("IB") String BRAND, @Query("IP") String PATTERN, @Query("IS") String SIZE, @Query("ID") String DIMENSION, @Query("IT") String TYPE);

    @GET("Size_Load")
    Call<Module2Size> getModule2size();

    @GET("SLDL_Detail")
    Call<Module2detail> getModule2Detail(@Query("ILS") String ILS, @Query("ILD") String ILD);

    @GET("Dimension_Load")
    Call<Module2dimention> getModule2Dimention(@Query("ILS") String ILS);

    @GET("BLSL_Detail")
    Call<Module3Detail> getModule3Detail(@Query("BLS") String BLS, @Query("BSLS") String BSLS);

    /**
     * Module3 calls this with the chosen brand as BLS.
     */
    @GET("Size_Brand_Load")
    Call<Module3size> getModule3Size(@Query("BLS") String BLS);
}
