/*
 * Backs a grid of score-recharge tiers. Each cell shows one RechargeScoreBean's score with 积分
 * appended, its total price with 元 appended, and its unit text. The cell at the selected position
 * is highlighted and the rest are white. A tap is reported through changeState, which stores the
 * position and redraws every cell so the old highlight clears.
 */
package com.sysarel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sysarel.R;
import com.sysarel.bean.RechargeScoreBean;

import java.util.List;

//积分充值档位
public class GridViewAdapter extends BaseAdapter {

    private final Context context;
    private final List<RechargeScoreBean> list;
    /**
     * Position of the highlighted cell. It starts at 0, so the first tier is highlighted before
     * any tap. It is not checked against the list size, so a value outside it highlights no cell.
     */
    private int selected = 0;

    public GridViewAdapter(Context context, List<RechargeScoreBean> list) {
        this.context = context;
        this.list = list;
    }

    public void changeState(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recharge_score, parent, false);
        }
        RechargeScoreBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.item_score)).setText(bean.getAllmoth() + "积分");
        ((TextView) convertView.findViewById(R.id.item_price)).setText(bean.getAllprice() + "元");
        ((TextView) convertView.findViewById(R.id.item_unit)).setText(bean.getItempirce());
        // Both colours are set because a recycled view keeps its last background; without the
        // white case a reused cell would stay highlighted.
        convertView.setBackgroundResource(position == selected ? R.color.item_selected : R.color.white);
        return convertView;
    }
}
