/*
 * Builds the side menu: it shows the stored login name and, when one is set, the user's bitmap
 * from Instruct, and turns taps on its two entries into a launch of Set_helpActivity. The tapped
 * entry is recorded as 0 or 1 through Instruct.setLAYOUT_SET before the launch, and the host
 * activity is finished afterwards. Unlike the other fragments it extends the support-library
 * Fragment.
 */
package com.dalvifen.jf.bjdoctor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvifen.jf.bjdoctor.R;
import com.dalvifen.jf.bjdoctor.activity.Set_helpActivity;
import com.dalvifen.jf.bjdoctor.bean.Instruct;

public class Left_Fragment extends Fragment {
    private LinearLayout lineae_set_help;
    private LinearLayout linear_yijian;
    /**
     * Reassigned with a fresh Intent on every click.
     */
    private Intent intent;
    private TextView login_name;
    private ImageView image_user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_left_menu, null);
        lineae_set_help = (LinearLayout) v.findViewById(R.id.lineae_set_help);
        linear_yijian = (LinearLayout) v.findViewById(R.id.linear_yijian);
        login_name = (TextView) v.findViewById(R.id.login_name);
        login_name.setText(Instruct.getLogin_name());
        lineae_set_help.setOnClickListener(new MyOnClick());
        linear_yijian.setOnClickListener(new MyOnClick());
        image_user = (ImageView) v.findViewById(R.id.image_user);
        // With no stored bitmap the image from the layout is left in place.
        if (Instruct.getMbitmap() != null) {
            image_user.setImageBitmap(Instruct.getMbitmap());
        }
        return v;
    }

    public class MyOnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The flag is written before startActivity so it is already set when Set_helpActivity
            // is created; an id matching neither case keeps the earlier value but still launches.
            switch (v.getId()) {
                case R.id.lineae_set_help:
                    Instruct.setLAYOUT_SET(0);
                    break;
                case R.id.linear_yijian:
                    Instruct.setLAYOUT_SET(1);
                    break;
            }
            intent = new Intent(Left_Fragment.this.getActivity(), Set_helpActivity.class);
            startActivity(intent);
            // Finishing the host removes it from the back stack after the settings screen starts.
            getActivity().finish();
        }
    }
}
