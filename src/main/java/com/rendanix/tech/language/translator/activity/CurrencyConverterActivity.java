package com.rendanix.tech.language.translator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.rendanix.tech.language.R;
import com.rendanix.tech.language.translator.SharedPrefs.SharedPrefs;
import com.rendanix.tech.language.translator.model.CurrencyModel;
import com.rendanix.tech.language.translator.model.TranslationModel;
import com.rendanix.tech.language.translator.utilities.Utility;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.DecimalFormat;

/**
 * Converts an amount between the two currencies of the saved currency pair, with rates fetched
 * from the rates server and kept in the saved model.
 */
public class CurrencyConverterActivity extends AppCompatActivity implements View.OnClickListener {
    private final int REQUEST_CHOOSE_CURRENCY = 1;

    SharedPrefs prefs;
    TranslationModel translationModel;
    CurrencyModel currencyModel;
    EditText amountEditText;
    TextView resultTv, lastUpdatedTv;
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_currency_converter);

        Toolbar toolbar = findViewById(R.id.toolBar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.toolBarTitle)).setText(getResources().getString(R.string.currencyConverter));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        prefs = new SharedPrefs(this);
        requestQueue = Volley.newRequestQueue(this);
        amountEditText = findViewById(R.id.amountEditText);
        resultTv = findViewById(R.id.resultTv);
        lastUpdatedTv = findViewById(R.id.lastUpdatedTv);
        findViewById(R.id.currencyLayout1).setOnClickListener(this);
        findViewById(R.id.currencyLayout2).setOnClickListener(this);
        findViewById(R.id.convertBtn).setOnClickListener(this);

        loadCurrencies();
    }

    /**
     * Reads the saved pair, shows it and asks for fresh rates.
     */
    void loadCurrencies() {
        String history = prefs.getHistory();
        if (history.isEmpty()) {
            translationModel = TranslationModel.createEmpty();
        } else {
            translationModel = new Gson().fromJson(history, TranslationModel.class);
        }
        currencyModel = translationModel.currencyModel;

        ((ImageView) findViewById(R.id.currencyFlag1)).setImageResource(currencyModel.getCountryFlag1());
        ((TextView) findViewById(R.id.currencyCode1)).setText(currencyModel.getCurrencyCode1());
        ((TextView) findViewById(R.id.currencyName1)).setText(currencyModel.getCurrencyName1());
        ((ImageView) findViewById(R.id.currencyFlag2)).setImageResource(currencyModel.getCountryFlag2());
        ((TextView) findViewById(R.id.currencyCode2)).setText(currencyModel.getCurrencyCode2());
        ((TextView) findViewById(R.id.currencyName2)).setText(currencyModel.getCurrencyName2());
        resultTv.setText("");
        showLastUpdate();
        fetchRates();
    }

    void showLastUpdate() {
        lastUpdatedTv.setText(getResources().getString(R.string.ratesUpdated, currencyModel.getUpdateLastTime()));
    }

    /**
     * Asks for both directions at once; a failed request keeps the saved rates. An answer for a
     * pair that has since been changed is dropped.
     */
    void fetchRates() {
        final String pair = currencyModel.getCurrencyCode1() + "_" + currencyModel.getCurrencyCode2();
        final String reversePair = currencyModel.getCurrencyCode2() + "_" + currencyModel.getCurrencyCode1();
        String url = Utility.getApiUrl(1) + pair + "," + reversePair;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    currencyModel.setExchangeRate1(response.getDouble(pair));
                    currencyModel.setExchangeRate2(response.getDouble(reversePair));
                    currencyModel.setUpdateLastTime(Utility.getCurrentDateTime());
                    prefs.setHistory(new Gson().toJson(translationModel));
                    showLastUpdate();
                } catch (JSONException e) {
                    Utility.logCatMsg("Error JSONException " + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utility.logCatMsg("onErrorResponse " + error);
            }
        });
        requestQueue.cancelAll(this);
        request.setTag(this);
        requestQueue.add(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.currencyLayout1:
            case R.id.currencyLayout2:
                Intent intent = new Intent(this, ChooseCurrencyActivity.class);
                intent.putExtra("isFirstCurrency", v.getId() == R.id.currencyLayout1);
                startActivityForResult(intent, REQUEST_CHOOSE_CURRENCY);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
            case R.id.convertBtn:
                double amount;
                try {
                    amount = Double.parseDouble(amountEditText.getText().toString());
                } catch (NumberFormatException e) {
                    // Nothing, or only a sign or a point, was typed.
                    Utility.Toast(this, getResources().getString(R.string.enterAnyTextFirst));
                    break;
                }
                String value = new DecimalFormat("#,##0.00").format(amount * currencyModel.getExchangeRate1());
                String symbol = currencyModel.getCurrencySymbol2();
                resultTv.setText(symbol == null || symbol.isEmpty() ? value + " " + currencyModel.getCurrencyCode2() : symbol + " " + value);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHOOSE_CURRENCY && resultCode == RESULT_OK) {
            loadCurrencies();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
}
