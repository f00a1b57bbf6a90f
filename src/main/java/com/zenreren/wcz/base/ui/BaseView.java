package com.zenreren.wcz.base.ui;

/**
 * Description： 基类表现层
 */
public interface BaseView {
}
