/*
 * Lists members from a likes answer in a RecyclerView, one row per DataBean. Each row draws its
 * avatar, nickname and an age, height and residence line from the nested user profile. Tapping a
 * row opens PersonShowActivity with that member's id as the string extra "userid". The adapter
 * keeps the caller's list itself, so the caller changes that list and then notifies the adapter.
 */
package com.sysarel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.sysarel.R;
import com.sysarel.model.bean.IlikeWhoBean;
import com.sysarel.model.bean.PersonalInfoBean;
import com.sysarel.ui.activity.PersonShowActivity;

import java.util.List;

//我喜欢谁/谁喜欢我 列表
public class IlikeWhoAdapter extends RecyclerView.Adapter<IlikeWhoAdapter.ViewHolder> {

    private final Context context;
    private final List<IlikeWhoBean.CodeBean.DataBean> list;

    public IlikeWhoAdapter(Context context, List<IlikeWhoBean.CodeBean.DataBean> list, String liketype) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ilike_who, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PersonalInfoBean.CodeBean user = list.get(position).getUsers();
        // A null or empty avatar name shows the bundled default picture; otherwise Glide loads a
        // remote image whose path is the avatar name plus a fixed suffix. Setting the image in
        // both branches stops a recycled row from keeping the previous member's picture.
        if (user.getAvatar() == null || user.getAvatar().equals("")) {
            holder.head.setImageResource(R.drawable.default_header);
        } else {
            Glide.with(context).load("http://cdn.avatars.example/" + user.getAvatar() + "-avatar_100").into(holder.head);
        }
        holder.name.setText(user.getNickname());
        // Age 25, height 170 and residence 上海 give "25岁 | 170cm | 上海"; a null residence prints as
        // "null".
        holder.profile.setText(user.getAge() + "岁 | " + user.getHeight() + "cm | " + user.getResidence());
        // A new listener is set on every bind so that a recycled row opens the member it now
        // shows, not the one it showed before. The user variable is final so the anonymous class
        // can read it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonShowActivity.class);
                // Appending "" turns the int id into a string, so 42 becomes "42".
                intent.putExtra("userid", user.getId() + "");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the three views once per created row, so each bind reuses them instead of searching
     * the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView head;
        final TextView name;
        final TextView profile;

        ViewHolder(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.item_head);
            name = itemView.findViewById(R.id.item_name);
            profile = itemView.findViewById(R.id.item_profile);
        }
    }
}
