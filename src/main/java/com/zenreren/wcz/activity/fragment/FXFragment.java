package com.zenreren.wcz.activity.fragment;

/**
 * 底部菜单中的网页页面，由参数"Btitle"、"BUrl"决定，与TXFragment相同
 */
public class FXFragment extends TXFragment {
}
