package com.dalvifen.jf.bjdoctor.bean;

/**
 * 类名称：MyListViewAdapter 的一行
 */
public class Expert {
}
