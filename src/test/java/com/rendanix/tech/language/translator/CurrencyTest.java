/*
 * Checks the currency converter against fetched rates. It opens the converter from the main screen
 * and lets the rate request finish. It then compares the request path, the saved CurrencyModel,
 * the last-updated label and the formatted result. pick changes a currency through the chooser
 * screen and delivers its result back, which leads to a new rate request for the new pair. The
 * last test seeds saved rates and sets failing, and expects the old rates and timestamp to survive
 * the failed request.
 */
package com.rendanix.tech.language.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;


import com.rendanix.tech.language.R;
import com.rendanix.tech.language.translator.activity.ChooseCurrencyActivity;
import com.rendanix.tech.language.translator.activity.CurrencyConverterActivity;
import com.rendanix.tech.language.translator.activity.MainActivity;
import com.rendanix.tech.language.translator.model.CurrencyModel;
import com.rendanix.tech.language.translator.model.TranslationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CurrencyTest extends AppTest {

    static CurrencyConverterActivity openConverter(MainActivity main) {
        click(main, R.id.currencyConverterLayout);
        return open(CurrencyConverterActivity.class, main);
    }

    /**
     * side is the layout id of the slot to change; the first row after searching is taken, so the
     * search term must put the wanted currency first.
     */
    static void pick(CurrencyConverterActivity converter, int side, String search) {
        click(converter, side);
        // peek keeps the request queued; its intent is needed to return RESULT_OK to the converter
        // once the chooser is done.
        Intent request = shadowOf(converter).peekNextStartedActivityForResult().intent;
        ChooseCurrencyActivity choose = open(ChooseCurrencyActivity.class, converter);
        search(choose, search);
        row(choose, 0).performClick();
        shadowOf(converter).receiveResult(request, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void convertsAnAmountWithFetchedRates() {
        CurrencyConverterActivity converter = openConverter(startMain());
        assertEquals("USD", text(converter, R.id.currencyCode1));
        assertEquals("Euro", text(converter, R.id.currencyName2));
        waitFor(() -> saved() != null);
        // Both directions of the pair are fetched in one request: first to second, then second to
        // first.
        assertEquals("/currency/convert?q=USD_EUR,EUR_USD", requests.get(0));
        CurrencyModel rates = saved().currencyModel;
        // Rate 1 converts the first currency into the second, so with 2.0 an amount of 10 becomes
        // "€ 20.00" below: symbol, space, two decimals.
        assertEquals(2.0, rates.getExchangeRate1(), 0);
        assertEquals(0.5, rates.getExchangeRate2(), 0);
        assertFalse(rates.getUpdateLastTime().isEmpty());
        assertEquals(converter.getString(R.string.ratesUpdated, rates.getUpdateLastTime()), text(converter, R.id.lastUpdatedTv));

        // Converting with an empty amount shows a prompt toast instead of a result.
        click(converter, R.id.convertBtn);
        assertEquals(converter.getString(R.string.enterAnyTextFirst), ShadowToast.getTextOfLatestToast());
        ((EditText) converter.findViewById(R.id.amountEditText)).setText("10");
        click(converter, R.id.convertBtn);
        assertEquals("€ 20.00", text(converter, R.id.resultTv));
    }

    @Test
    public void pickedCurrenciesAreUsedAndKept() {
        MainActivity main = startMain();
        CurrencyConverterActivity converter = openConverter(main);
        pick(converter, R.id.currencyLayout2, "gbp");
        assertEquals("British Pound", text(converter, R.id.currencyName2));
        pick(converter, R.id.currencyLayout1, "yen");
        assertEquals("JPY", text(converter, R.id.currencyCode1));
        // Earlier requests for other pairs may also be listed, so the wait looks for the JPY_GBP
        // request and for its 0.5 rate to be saved.
        waitFor(() -> requests.contains("/currency/convert?q=JPY_GBP,GBP_JPY") && saved().currencyModel.getExchangeRate1() == 0.5);

        // A fresh converter shows the pair chosen before, read back from storage.
        CurrencyConverterActivity again = openConverter(main);
        assertEquals("JPY", text(again, R.id.currencyCode1));
        assertEquals("GBP", text(again, R.id.currencyCode2));
        ((EditText) again.findViewById(R.id.amountEditText)).setText("10");
        click(again, R.id.convertBtn);
        // 10 at rate 0.5 gives 5.00, shown with the pound symbol.
        assertEquals("£ 5.00", text(again, R.id.resultTv));
    }

    @Test
    public void failedRequestKeepsTheSavedRates() {
        TranslationModel model = TranslationModel.createEmpty();
        model.currencyModel.setExchangeRate1(3.0);
        model.currencyModel.setUpdateLastTime("earlier");
        SavedListsTest.save(model);
        // With failing set the rate request errors, so the seeded 3.0 rate and the "earlier" time
        // must not be overwritten.
        failing = true;
        CurrencyConverterActivity converter = openConverter(startMain());
        waitFor(() -> !requests.isEmpty());
        // The 500 ms idle lets the failed response be handled before checking that nothing
        // changed.
        idle(500);
        assertEquals(3.0, saved().currencyModel.getExchangeRate1(), 0);
        assertEquals(converter.getString(R.string.ratesUpdated, "earlier"), text(converter, R.id.lastUpdatedTv));
    }
}
