/*
 * Fetches a list of JFBean entries over HTTP into a ListView and turns taps into navigation.
 * onCreateView inflates home_page, starts the request when a network connection is reported (a
 * toast otherwise), and attaches one listener to the list and another to two image buttons. On
 * success the JSON body is parsed into JFList, and its list becomes both beanlist and the
 * ThinAdapter data. A row tap stores that entry's id through Instruct.setWEB_NUM and opens
 * WebActivity, while the two images open TextActivity or Heat_StatActivity. Each of these
 * navigations finishes the host activity afterwards.
 */
package com.dalvifen.jf.bjdoctor.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.dalvifen.jf.bjdoctor.R;
import com.dalvifen.jf.bjdoctor.activity.Heat_StatActivity;
import com.dalvifen.jf.bjdoctor.activity.TextActivity;
import com.dalvifen.jf.bjdoctor.activity.WebActivity;
import com.dalvifen.jf.bjdoctor.adapter.ThinAdapter;
import com.dalvifen.jf.bjdoctor.bean.Instruct;
import com.dalvifen.jf.bjdoctor.bean.JFBean;
import com.dalvifen.jf.bjdoctor.bean.JFList;
import com.dalvifen.jf.bjdoctor.net.IsNetworkAvailable;
import com.dalvifen.jf.bjdoctor.net.JsonUtil;
import com.dalvifen.jf.bjdoctor.ui.GlobalUtil;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class Home_PageFragment extends Fragment {
    /**
     * Root view is kept so the failure callback can build its toast from the view's Context.
     */
    View v;
    private ImageView image_hot;
    private ImageView image_text;
    private ListView lv;
    private int sum;
    /**
     * Null until the first successful response; the row listener reads it by position.
     */
    List<JFBean> beanlist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.home_page, null);
        IsNetworkAvailable isNetworkAvailable = new IsNetworkAvailable();
        // Without a connection no request is made, so the list has no adapter; the image buttons
        // are still wired below and keep working.
        if (!isNetworkAvailable.isNetworkConnected(getActivity())) {
            Toast.makeText(getActivity(), "当前无网络连接", 1000).show();
        } else {
            get();
        }
        // The request callback sets the adapter on lv, so this lookup has to be done before that
        // callback runs.
        lv = (ListView) v.findViewById(R.id.sy_bt_list);
        lv.setOnItemClickListener(new MyOnItemClick());
        image_hot = (ImageView) v.findViewById(R.id.image_hot);
        image_text = (ImageView) v.findViewById(R.id.image_text);
        image_hot.setOnClickListener(new MyOnClick());
        image_text.setOnClickListener(new MyOnClick());
        return v;
    }

    private void get() {
        HttpUtils http = new HttpUtils();
        String url = "http://app-server.example/Api/ArchivesType/getarclistbytype/appid/24";
        http.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                LogUtils.d("onLoading()");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A null or empty body leaves the list without an adapter; a failed request does the
                // same and says so in a toast.
                if (responseInfo.result != null && !responseInfo.result.equals("")) {
                    // Parsed through a TypeToken so json2Bean returns a JFList; e.g. two entries
                    // give sum 2 and the first title is logged, and an empty list gives sum 0 and
                    // no log line.
                    JFList resultObj = JsonUtil.json2Bean(
                            responseInfo.result,
                            new TypeToken<JFList>() {
                            }
                    );
                    beanlist = resultObj.getList();
                    sum = beanlist.size();
                    // The adapter gets the list together with its size as computed at this moment.
                    lv.setAdapter(new ThinAdapter(getActivity(), beanlist, sum));
                    if (!beanlist.isEmpty()) {
                        LogUtils.d(resultObj.getList().get(0).getTitle());
                    }
                }
            }

            @Override
            public void onStart() {
                LogUtils.d("onStart()");
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                LogUtils.d("onFailure()");
                Toast.makeText(v.getContext(), "数据加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public class MyOnItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The row position indexes beanlist directly, and the entry's id is handed to the next
            // screen through Instruct's static state rather than the Intent.
            Instruct.setWEB_NUM(beanlist.get(position).getId());
            GlobalUtil.startActivity(getActivity(), WebActivity.class, R.anim.fade_in, R.anim.fade_out);
            // Finishing after the start keeps this screen off the back stack.
            getActivity().finish();
        }
    }

    /**
     * Two separate instances are attached, but the listener holds no state, so only the clicked
     * view's id decides the target.
     */
    public class MyOnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // An id matching neither case falls through without starting anything or finishing the
            // host.
            switch (v.getId()) {
                case R.id.image_text:
                    GlobalUtil.startActivity(getActivity(), TextActivity.class, R.anim.fade_in, R.anim.fade_out);
                    getActivity().finish();
                    break;
                case R.id.image_hot:
                    GlobalUtil.startActivity(getActivity(), Heat_StatActivity.class, R.anim.fade_in, R.anim.fade_out);
                    getActivity().finish();
                    break;
            }
        }
    }
}
