/*
 * Builds a personal page that shows the stored login name from Instruct and opens Set_helpActivity
 * from either of two entries. Before launching it, a tap records 0 or 1 through
 * Instruct.setLAYOUT_SET, and the host activity is finished after the start. It follows the same
 * flow as the side menu but uses the framework Fragment, its own view ids, and sets no user
 * bitmap.
 */
package com.dalvifen.jf.bjdoctor.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvifen.jf.bjdoctor.R;
import com.dalvifen.jf.bjdoctor.activity.Set_helpActivity;
import com.dalvifen.jf.bjdoctor.bean.Instruct;

public class Prevent_gcbFragemt extends Fragment {
    View v;
    private LinearLayout lineae_set_help_me;
    private LinearLayout linear_yijian_me;
    private Intent intent;
    private TextView login_name;
    private ImageView image_user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.prevent_gcb, null);
        // The field is called lineae_set_help_me but holds R.id.lineae_set_me, the id that the
        // click switch tests.
        lineae_set_help_me = (LinearLayout) v.findViewById(R.id.lineae_set_me);
        linear_yijian_me = (LinearLayout) v.findViewById(R.id.linear_yijian_me);
        login_name = (TextView) v.findViewById(R.id.login_name_me);
        login_name.setText(Instruct.getLogin_name());
        lineae_set_help_me.setOnClickListener(new MyOnClick());
        linear_yijian_me.setOnClickListener(new MyOnClick());
        image_user = (ImageView) v.findViewById(R.id.image_user_me);
        return v;
    }

    public class MyOnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Entry 0 is the settings row and entry 1 the second row; the value must be stored
            // before the launch, and any other id keeps the previous value.
            switch (v.getId()) {
                case R.id.lineae_set_me:
                    Instruct.setLAYOUT_SET(0);
                    break;
                case R.id.linear_yijian_me:
                    Instruct.setLAYOUT_SET(1);
                    break;
            }
            intent = new Intent(Prevent_gcbFragemt.this.getActivity(), Set_helpActivity.class);
            startActivity(intent);
            // Finishing the host keeps Back from returning here after Set_helpActivity opens.
            getActivity().finish();
        }
    }
}
