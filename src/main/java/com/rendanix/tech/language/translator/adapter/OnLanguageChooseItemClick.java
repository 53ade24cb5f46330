package com.rendanix.tech.language.translator.adapter;

import com.rendanix.tech.language.translator.model.Language;

public interface OnLanguageChooseItemClick {
    void onItemClick(Language language, int position);
}
