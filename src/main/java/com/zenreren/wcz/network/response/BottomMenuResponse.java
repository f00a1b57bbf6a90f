/*
 * Gson target for the login reply that PhoneLoginActivity stores whole; only its "buttoninc" list,
 * each entry a title and a URL, is read.
 */
package com.zenreren.wcz.network.response;

import java.io.Serializable;
import java.util.List;

/**
 * Description： 底部菜单，登录时返回并保存
 */
public class BottomMenuResponse implements Serializable {

    private List<ButtonincBean> buttoninc;

    public List<ButtonincBean> getButtoninc() {
        return buttoninc;
    }

    public static class ButtonincBean implements Serializable {
        private String btitle;
        private String url;

        public String getBtitle() {
            return btitle;
        }

        public String getUrl() {
            return url;
        }
    }
}
