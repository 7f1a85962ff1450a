/*
 * Loads a list of doctor entries over HTTP into a ListView and opens a doctor page when a row is
 * tapped. onCreateView inflates the layout, starts the request only when a network connection is
 * reported (otherwise it shows a toast), and attaches the row listener. The request callback later
 * parses the JSON body into ListSs and stores its list in beanlist, which also backs the adapter.
 * Tapping a row copies that entry's title and getScly value into Instruct's static setters, starts
 * PersonDoctorActivity with zoom animations and finishes the host activity.
 */
package com.dalvifen.jf.bjdoctor.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.dalvifen.jf.bjdoctor.R;
import com.dalvifen.jf.bjdoctor.activity.PersonDoctorActivity;
import com.dalvifen.jf.bjdoctor.adapter.ZzjAdapter;
import com.dalvifen.jf.bjdoctor.bean.Bean;
import com.dalvifen.jf.bjdoctor.bean.Instruct;
import com.dalvifen.jf.bjdoctor.bean.ListSs;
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

public class ExpertFragment extends Fragment {
    /**
     * Root view is kept in a field so the failure callback can take a Context from it.
     */
    View v;
    private int sum;
    /**
     * Stays null until a successful response arrives; the click listener indexes it by row
     * position, so it must be the same list the adapter was built from.
     */
    List<Bean> beanlist;
    private ListView zzj_jf_list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.expert_list, null);
        IsNetworkAvailable isNetworkAvailable = new IsNetworkAvailable();
        // With no connection no request is sent, so the list never gets an adapter and beanlist
        // stays null.
        if (!isNetworkAvailable.isNetworkConnected(getActivity())) {
            Toast.makeText(getActivity(), "当前无网络连接", 1000).show();
        } else {
            get();
        }
        // get() only queues the request, and onSuccess writes to zzj_jf_list, so this field must
        // be assigned before the response callback runs.
        zzj_jf_list = (ListView) v.findViewById(R.id.zzj_jf_list);
        zzj_jf_list.setOnItemClickListener(new OnItemClick());
        return v;
    }

    private void get() {
        HttpUtils http = new HttpUtils();
        String url = "http://app-server.example/Api/Askdoctor/getDoctor/tid/503/appid/24";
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
                    // The TypeToken tells json2Bean to read the body as ListSs; e.g. a body
                    // holding three entries gives sum 3, an adapter for three rows and the first
                    // title in the log, while an empty list still sets an adapter, with sum 0, and
                    // logs nothing.
                    ListSs resultObj = JsonUtil.json2Bean(
                            responseInfo.result,
                            new TypeToken<ListSs>() {
                            }
                    );
                    beanlist = resultObj.getList();
                    sum = beanlist.size();
                    zzj_jf_list.setAdapter(new ZzjAdapter(getActivity(), beanlist, sum));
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

    public class OnItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position is used directly as an index into beanlist; the two values travel through
            // Instruct's static setters rather than as Intent extras.
            Instruct.setDOC_NAME(beanlist.get(position).getTitle());
            Instruct.setDOC_MANAGE(beanlist.get(position).getScly());
            GlobalUtil.startActivity(getActivity(), PersonDoctorActivity.class, R.anim.zoom_enter, R.anim.zoom_exit);
            // Finishing the host after launching the next screen removes it from the back stack,
            // so Back does not return to this list.
            getActivity().finish();
        }
    }

}
