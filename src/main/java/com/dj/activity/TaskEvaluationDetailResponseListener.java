/*
 * Fills the task evaluation detail screen from the server reply. A null or failed reply only
 * produces a toast. Otherwise the text fields are copied into their views, the picture grid is
 * built when pictures are present, and for evaluation type "2" the content text is shown and star
 * boxes are checked. The pictures list feeds both PictureGridAdapter and labels, which
 * PictureClickListener2 hands to the photo viewer.
 */
package com.dj.activity;

import android.widget.CheckBox;

import com.android.volley.Response;
import com.dj.R;
import com.dj.net.bean.Picture;
import com.dj.net.bean.response.BaseResponse;
import com.dj.net.bean.response.TaskEvaluationDetailResponse;

class TaskEvaluationDetailResponseListener implements Response.Listener<BaseResponse<TaskEvaluationDetailResponse>> {
    final TaskEvaluationDetailActivity activity;

    TaskEvaluationDetailResponseListener(TaskEvaluationDetailActivity taskEvaluationDetailActivity) {
        activity = taskEvaluationDetailActivity;
    }

    @Override
    public void onResponse(BaseResponse<TaskEvaluationDetailResponse> basereponse) {
        if (basereponse == null) {
            activity.dismissProgressDialog();
            activity.showToast(activity.getString(R.string.system_data_error));
            return;
        }
        String retCode;
        String retMsg;
        activity.dismissProgressDialog();
        retCode = basereponse.getRetCode();
        retMsg = basereponse.getRetMsg();
        if (!"0".equals(retCode)) {
            activity.dismissProgressDialog();
            activity.showToast(retMsg);
            return;
        }

        activity.nameView.setText(((TaskEvaluationDetailResponse) basereponse.getResponse()).getOprator());
        activity.dateView.setText(((TaskEvaluationDetailResponse) basereponse.getResponse()).getPosition());
        activity.scoreView.setText(((TaskEvaluationDetailResponse) basereponse.getResponse()).getTitle());
        activity.categoryView.setText(((TaskEvaluationDetailResponse) basereponse.getResponse()).getTaskRequire());
        activity.contentView.setText(((TaskEvaluationDetailResponse) basereponse.getResponse()).getDaily());
        // Without pictures, this method sets no grid adapter.
        if(basereponse.getResponse().getPics()!=null){
            activity.pictures = basereponse.getResponse().getPics();
            // labels receives each picture's URL in the same order as pictures, so a grid position
            // also indexes the viewer's list.
            for (int i = 0; i < activity.pictures.size(); i++) {
                activity.labels.add(((Picture) activity.pictures.get(i)).getPicUrl());
            }
            activity.pictureAdapter = new PictureGridAdapter(activity);
            activity.pictureList.setAdapter(activity.pictureAdapter);
        }
        if (activity.evaluationType.equals("2")) {
            activity.statusView.setText(((TaskEvaluationDetailResponse) basereponse.getResponse()).getContent());
            // A starValue of "3" checks checkBoxes 0, 1 and 2. A null or empty value leaves every
            // box as it was.
            if (basereponse.getResponse().getStarValue() != null && !basereponse.getResponse().getStarValue().isEmpty())
                for (int star = 0; star < Integer.parseInt(basereponse.getResponse().getStarValue()); star++) {
                    ((CheckBox) activity.checkBoxes.get(star)).setChecked(true);
                }
        }
    }


}
