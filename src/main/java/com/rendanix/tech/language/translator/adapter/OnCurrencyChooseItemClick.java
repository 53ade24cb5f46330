package com.rendanix.tech.language.translator.adapter;

import com.rendanix.tech.language.translator.model.CurrencyModel;

public interface OnCurrencyChooseItemClick {
    void onItemClick(CurrencyModel currencyModel, int position);
}
