/*
 * A home-list row that counts a task list's open entries into a formatted title, and opens the
 * task center URL through Router when tapped anywhere.
 */
package com.valvidex.invest.modules.main.home.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.R;
import com.valvidex.invest.beans.TaskListInfo;
import com.valvidex.invest.net.ApiConfig;
import com.valvidex.invest.route.Router;

import java.util.List;

/**
 * Task row: how many tasks of the group are still open; a tap opens the task center.
 */
public class TaskViewHolder extends RecyclerView.ViewHolder {

    private final TextView titleTv;

    public TaskViewHolder(@NonNull View itemView) {
        super(itemView);
        titleTv = itemView.findViewById(R.id.title_tv);
        itemView.setOnClickListener(v -> Router.open(ApiConfig.ApiUrls.TASK_CENTER_URL));
    }

    public void bind(List<TaskListInfo> tasks) {
        int open = 0;
        for (TaskListInfo task : tasks) {
            // Only a status exactly equal to NOT counts, compared case-sensitively; statuses NOT,
            // DONE and NOT put 2 in the title, and an empty list gives 0.
            if ("NOT".equals(task.getStatus())) {
                open++;
            }
        }
        titleTv.setText(itemView.getResources().getString(R.string.home_task_open, open));
    }
}
