/*
 * Lists DeviceInfoBean entries, each row showing the device nickname and product image with a
 * button that passes that device to the ProcessQuery4gConnector through goAndBuy. The same list is
 * handed to ArrayAdapter and kept as senseArrayList for binding.
 */
package com.velririo.hiveview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velririo.hiveview.R;
import com.velririo.hiveview.bean.DeviceInfoBean;
import com.velririo.hiveview.connector.activity.mine.ProcessQuery4gConnector;

import java.util.ArrayList;
import java.util.List;

public class ProcessQuery4gAdapter extends ArrayAdapter<DeviceInfoBean> {
    private Context mContext;
    private ArrayList<DeviceInfoBean> senseArrayList;
    private ProcessQuery4gConnector connector;

    public ProcessQuery4gAdapter(Context context, int resource, List<DeviceInfoBean> objects, ProcessQuery4gConnector connector) {
        super(context, resource, objects);
        this.mContext = context;
        this.connector = connector;
        // The cast throws ClassCastException for any List that is not an ArrayList.
        this.senseArrayList = (ArrayList<DeviceInfoBean>) objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflating against parent with attachToRoot false gives the row its layout params
            // without adding it to the parent.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.process_query_4g_adapter, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.iv = convertView.findViewById(R.id.iv);
            viewHolder.tvDeviceName = convertView.findViewById(R.id.tvDeviceName);
            viewHolder.tvGo = convertView.findViewById(R.id.tvGo);


            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (senseArrayList != null) {

            final DeviceInfoBean deviceInfoBean = senseArrayList.get(position);

            viewHolder.tvDeviceName.setText(deviceInfoBean.getNickName());
            // Glide loads productImage into the recycled ImageView, replacing whatever request
            // that view held for its previous row.
            Glide.with(mContext).load(deviceInfoBean.productImage).into(viewHolder.iv);

            // A new listener is set on every bind so the captured bean matches this row's current
            // item; with a null connector the button does nothing.
            viewHolder.tvGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (connector != null) {
                        connector.goAndBuy(deviceInfoBean);
                    }


                }


            });

        }
        return convertView;
    }

    static class ViewHolder {
        private ImageView iv;
        private TextView tvDeviceName;
        private TextView tvGo;


    }
}
