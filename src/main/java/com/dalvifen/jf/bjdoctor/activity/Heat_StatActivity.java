/*
 * Loads a ranking list over HTTP and shows it in a ListView through Heat_StatAdapter. onCreate
 * checks connectivity first and sends the request only when connected; otherwise it just shows a
 * toast. The xUtils callback parses the JSON body into List_Heat and binds its list and that
 * list's size to a new adapter. Back sets NUM_CHANGE to 1 and returns to MainActivity.
 */
package com.dalvifen.jf.bjdoctor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.dalvifen.jf.bjdoctor.R;
import com.dalvifen.jf.bjdoctor.adapter.Heat_StatAdapter;
import com.dalvifen.jf.bjdoctor.bean.Heat;
import com.dalvifen.jf.bjdoctor.bean.Instruct;
import com.dalvifen.jf.bjdoctor.bean.List_Heat;
import com.dalvifen.jf.bjdoctor.net.IsNetworkAvailable;
import com.dalvifen.jf.bjdoctor.net.JsonUtil;
import com.dalvifen.jf.bjdoctor.ui.GlobalUtil;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

/*************************************************************************
 * 类名称：排行榜页面
 *************************************************************************
 */
public class Heat_StatActivity extends Activity {
	private ListView lv;
	/**
	 * Size of beanlist, passed to the adapter together with the list, so both come from the same
	 * response.
	 */
	private int sum;
	List<Heat> beanlist;
	private EditText et;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.heat_statistics);
		lv= (ListView) findViewById(R.id.list_htrl);
		IsNetworkAvailable isNetworkAvailable=new IsNetworkAvailable();
		if (!isNetworkAvailable.isNetworkConnected(this)) {
			Toast.makeText(this, "当前无网络连接", 1000).show();
		}else {
			get();
		}
		et=(EditText) findViewById(R.id.edit_sgf);
		et.setImeOptions(EditorInfo.IME_ACTION_DONE);
		et.setInputType(InputType.TYPE_CLASS_TEXT);
	}
	private void get() {
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.GET,
				"http://bestapp.example/Api/ArchivesType/getarclistbytype/typeid/14/appid/12",
				new RequestCallBack<String>() {

					@Override
					public void onLoading(long total, long current,boolean isUploading) {

					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// A null or empty body is ignored with no message, and no adapter is set,
						// so the list stays empty.
						if (responseInfo.result != null && !responseInfo.result.equals("")) {
							List_Heat resultObj = JsonUtil.json2Bean(responseInfo.result,
									new TypeToken<List_Heat>() {
									});
							// The list is taken from the parsed object without checks, so the body
							// must parse into a List_Heat that contains a list.
							beanlist=resultObj.getList();
							sum=beanlist.size();
							lv.setAdapter(new Heat_StatAdapter(Heat_StatActivity.this, beanlist,sum));
						}

					}

					@Override
					public void onStart() {

					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// On a transport failure only a toast appears; any adapter already set
						// stays unchanged.
						Toast.makeText(Heat_StatActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
					}
				});
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// 监听返回键
		Instruct.setNUM_CHANGE(1);
		GlobalUtil.startActivity(Heat_StatActivity.this, MainActivity.class, R.anim.fade_in, R.anim.fade_out);
		finish();
	}
}
