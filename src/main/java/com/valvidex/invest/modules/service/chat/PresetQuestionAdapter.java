/*
 * Shows a vertical list of question strings and reports which one the user tapped. setQuestions
 * swaps in a new list and redraws every row. Each bound row gets a click handler that passes its
 * text to dispatchClick, which forwards it to the current QuestionClickListener if one is set.
 * Because the listener is read when the click happens, a listener set after binding still receives
 * clicks.
 */
package com.valvidex.invest.modules.service.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvidex.invest.R;

import java.util.ArrayList;
import java.util.List;

public class PresetQuestionAdapter extends RecyclerView.Adapter<PresetQuestionAdapter.QuestionViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setQuestions is called.
     */
    private List<String> questions = new ArrayList<>();

    private QuestionClickListener clickListener;

    /**
     * The view argument is not used, and a null listener makes the click do nothing.
     */
    private void dispatchClick(String questionText, View view) {
        if (clickListener != null) {
            clickListener.onQuestionSelected(questionText);
        }
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position) {
        String questionText = questions.get(position);
        holder.questionTv.setText(questionText);
        // The lambda captures the text bound at this position, so a click reports the string that
        // is shown without looking it up again.
        holder.itemView.setOnClickListener(v -> {
            dispatchClick(questionText, v);
        });
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 一个可点击的问题
        return new QuestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preset_question, parent, false));
    }

    public void setClickListener(QuestionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, and notifies a full data change
     * because no difference is computed.
     */
    public void setQuestions(List<String> questions) {
        this.questions = questions;
        notifyDataSetChanged();
    }

    static class QuestionViewHolder extends RecyclerView.ViewHolder {

        TextView questionTv;


        QuestionViewHolder(View itemView) {
            super(itemView);
            questionTv = itemView.findViewById(R.id.tvQuestion);
        }
    }

    /**
     * Receives the exact question text that was displayed.
     */
    public interface QuestionClickListener {
        void onQuestionSelected(String question);
    }
}
