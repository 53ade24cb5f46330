package com.rendanix.tech.language.translator.adapter;

public interface onRecyclerViewItemClick {
    void onItemClick(Object object, int position);
}
