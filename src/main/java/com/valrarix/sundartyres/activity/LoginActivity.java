/*
 * Collects a mobile number and password, checks both are non-blank, and sends them through
 * RetrofitHelper to the login endpoint. A status of 1 in the response stores the number, password,
 * an "unauth" value of "no" and the returned user ID via Utils.updateSharedPreference, then opens
 * NavigationActivity and finishes. Any other status shows the server's message in a toast.
 */
package com.valrarix.sundartyres.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.valrarix.sundartyres.R;
import com.valrarix.sundartyres.helper.NoNetworkException;
import com.valrarix.sundartyres.model.LoginModel;
import com.valrarix.sundartyres.retrofit.ApiInterface;
import com.valrarix.sundartyres.retrofit.RetrofitHelper;
import com.valrarix.sundartyres.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {
    Button login;
    TextView mobnum;
    TextView pass;
    Snackbar snackbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        login = findViewById(R.id.login);
        mobnum = findViewById(R.id.number);
        pass = findViewById(R.id.password);
        // When Utils.isOnline reports offline at creation, an indefinite snackbar offers Refresh;
        // the login button is wired in either case.
        if (!Utils.isOnline(this)){
             snackbar = Snackbar.make(findViewById(android.R.id.content), "No Internet Connection ", Snackbar.LENGTH_INDEFINITE).setAction("Refresh", new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     Intent intent =   getIntent();
// Finishing and restarting with the same intent reruns onCreate, and with it the connectivity
// check.
finish();
                     startActivity(intent);
snackbar.dismiss();

                 }
             });
snackbar.setActionTextColor(Color.RED);

            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }
login.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        checklogin();
    }
});


    }

    /**
     * Inputs are trimmed, so "  98  " becomes "98" and a field of only spaces counts as blank. The
     * checks run in order: with both blank, only the number field gets focus and the error. The
     * request is sent only when both are non-empty.
     */
    public void checklogin(){
        String num = mobnum.getText().toString().trim();
        String passs =  pass.getText().toString().trim();
       if (num.equals("")){
        mobnum.requestFocus();
        mobnum.setError("This feild cannot be blank");
        }
           else if (passs.equals("")){
           pass.requestFocus();
           pass.setError("This feild cannot be blank");
        }

        else {
           getLogin(num,passs);
       }

    }

    /**
     * uid and pass are final because the anonymous callback reads them after the response arrives.
     */
    public void getLogin(final String uid, final String pass){
        RetrofitHelper retrofitHelper = new RetrofitHelper<>(this, ApiInterface.class);
        ApiInterface apiInterface = (ApiInterface) retrofitHelper.getT();
        Call<LoginModel> productCall = apiInterface.login(uid,pass);
        try {
            retrofitHelper.execute("Please Wait", productCall, new RetrofitHelper.RetrofitHelperCallback<LoginModel>() {
                @Override
                public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {

                    LoginModel loginModel = response.body();

                  try {
                      // The status is a string parsed as an int: "1" logs in, "0" shows the
                      // message. A null body, null status or non-numeric status throws and is
                      // reported as an unsuccessful login.
                      if (Integer.parseInt(loginModel.getStatus()) == 1){
                          Utils.updateSharedPreference("mobileno",uid);
                          Utils.updateSharedPreference("password",pass);
                          Utils.updateSharedPreference("unauth","no");
                          Utils.updateSharedPreference("uid",loginModel.getUserID());

                          // The preferences are written before NavigationActivity starts.
                          startActivity(new Intent(LoginActivity.this,NavigationActivity.class));
                          finish();
                          Toast.makeText(LoginActivity.this, "Logged In Successfully", Toast.LENGTH_SHORT).show();
                      }
                      else {
                          Toast.makeText(LoginActivity.this, loginModel.getMessage(), Toast.LENGTH_SHORT).show();
                      }
                  }catch (Exception e){
                      Toast.makeText(LoginActivity.this, "LogIn UnSuccessfull", Toast.LENGTH_SHORT).show();
                  }


                }

                @Override
                public void onFailure(Call<LoginModel> call, Throwable t) {
                    Toast.makeText(LoginActivity.this, "LogIn UnSuccessfull", Toast.LENGTH_SHORT).show();


                }
            });
        } catch (NoNetworkException e) {
            // When execute throws NoNetworkException the callback never runs, so this toast is the
            // only feedback.
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }


    }

}
