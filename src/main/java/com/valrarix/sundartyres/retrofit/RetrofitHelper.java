/*
 * Creates one Retrofit service of type T per helper and runs its calls behind a progress dialog.
 * execute checks connectivity first and throws NoNetworkException instead of enqueueing, so no
 * dialog appears while offline. Otherwise the dialog stays up until the call ends either way.
 * Callbacks run on the main thread, so a caller may touch views inside them.
 */
package com.valrarix.sundartyres.retrofit;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valrarix.sundartyres.R;
import com.valrarix.sundartyres.helper.NoNetworkException;
import com.valrarix.sundartyres.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API service T over the address in R.string.api_url and runs its calls behind a
 * progress dialog, handing each result to the caller on the main thread.
 */
public class RetrofitHelper<T> {

    private final Context context;
    private final T t;

    public RetrofitHelper(Context context, Class<T> service) {
        this.context = context;
        // Posting to the main looper makes Retrofit deliver callbacks on the UI thread, where the
        // dialog can be dismissed and views updated.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_url))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
        t = retrofit.create(service);
    }

    public T getT() {
        return t;
    }

    public <X> void execute(String message, Call<X> call, final RetrofitHelperCallback<X> callback) throws NoNetworkException {
        if (!Utils.isOnline(context)) {
            throw new NoNetworkException("No Internet Connection");
        }
        // Indeterminate and not cancelable, so the user cannot close it; only the enqueue
        // callbacks below dismiss it.
        final ProgressDialog progressDialog = ProgressDialog.show(context, null, message, true, false);
        call.enqueue(new Callback<X>() {
            // Retrofit calls onResponse for any HTTP answer, status 500 included, so the caller
            // must check the response itself; onFailure covers network and conversion errors.
            @Override
            public void onResponse(Call<X> call, Response<X> response) {
                progressDialog.dismiss();
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<X> call, Throwable t) {
                progressDialog.dismiss();
                callback.onFailure(call, t);
            }
        });
    }

    public interface RetrofitHelperCallback<X> {
        void onResponse(Call<X> call, Response<X> response);

        void onFailure(Call<X> call, Throwable t);
    }
}
