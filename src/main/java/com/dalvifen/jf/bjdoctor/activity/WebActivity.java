/*
 * Builds the page address by appending Instruct's WEB_NUM to a fixed base. Back writes NUM_CHANGE
 * as 1 and then opens MainActivity.
 */
package com.dalvifen.jf.bjdoctor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalvifen.jf.bjdoctor.R;
import com.dalvifen.jf.bjdoctor.bean.Instruct;
import com.dalvifen.jf.bjdoctor.ui.GlobalUtil;

/**
 * 类名称：文章页面，显示 WEB_NUM 那篇文章
 */
public class WebActivity extends Activity {
	private static final String ARTICLE_URL = "http://app-server.example/Api/Archives/view/appid/24/id/";
	private WebView web_view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.web);
		web_view = (WebView) findViewById(R.id.web_view);
		// A plain WebViewClient keeps followed links inside this view instead of opening a
		// browser.
		web_view.setWebViewClient(new WebViewClient());
		web_view.loadUrl(ARTICLE_URL + Instruct.getWEB_NUM());
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Instruct.setNUM_CHANGE(1);
		GlobalUtil.startActivity(WebActivity.this, MainActivity.class, R.anim.fade_in, R.anim.fade_out);
		finish();
	}
}
