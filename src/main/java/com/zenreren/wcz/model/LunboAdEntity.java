package com.zenreren.wcz.model;

import java.io.Serializable;

/**
 * 轮播广告实体
 */
public class LunboAdEntity implements Serializable {
}
