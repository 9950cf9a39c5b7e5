/*
 * Fills the detail screen for a task the user assigned, from the server reply. After the null and
 * retCode checks it writes the header: type icon, title, score, time range, requirement, assignee
 * status and creation time. It then switches on the task state to build the timeline: completed,
 * overdue with an optional appeal, pending, in progress, or leave request. Picture lists append
 * their URLs to the activity's shared pictureUrls and install a new PhotoGridAdapter. Pending
 * appeal or leave approvals set approvalType and show approveButton.
 */
package com.dj.activity;

import android.view.View;

import com.dj.R;
import com.dj.net.bean.Picture;
import com.dj.net.bean.response.AssignedTaskDetailResponse;
import com.dj.net.bean.response.BaseResponse;
import com.dj.utils.StringUtils;

class AssignedTaskDetailListener
        implements com.android.volley.Response.Listener<BaseResponse<AssignedTaskDetailResponse>>
{
    final MissionAssignByMeDetailActivity activity;

    AssignedTaskDetailListener(MissionAssignByMeDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(BaseResponse<AssignedTaskDetailResponse> response)
    {
        // A null reply closes the progress dialog and shows the generic data error without
        // touching any view.
        if (response == null) {
            this.activity.dismissProgressDialog();
            this.activity.showToast(this.activity.getString(R.string.system_data_error));
            return;
        }
        this.activity.dismissProgressDialog();

        String errorCode = response.getRetCode();
        String message = response.getRetMsg();
        // A non-"0" retCode shows the server message and leaves every view as it was.
        if (!"0".equals(errorCode))
        {
            this.activity.dismissProgressDialog();
            this.activity.showToast(message);
            return;
        }

        this.activity.taskId = response.getResponse().getTaskId();
        // Types "1" to "4" each have their own icon, and any other value keeps whatever image
        // avatarImage already shows.
        switch (response.getResponse().getTaskType())
        {
            case "1":
                this.activity.avatarImage.setImageResource(R.drawable.task_type_1);
                break;
            case "2":
                this.activity.avatarImage.setImageResource(R.drawable.task_type_2);
                break;
            case "3":
                this.activity.avatarImage.setImageResource(R.drawable.task_type_3);
                break;
            case "4":
                this.activity.avatarImage.setImageResource(R.drawable.task_type_4);
                break;
            default:
                break;
        }
        this.activity.bottomDivider.setVisibility(View.VISIBLE);

        this.activity.nameText.setText(response.getResponse().getTitle());

        // The score is taskValue followed by 分 (points), so "10" shows as "10分".
        this.activity.typeText.setText(response.getResponse().getTaskValue() + "分");

        // Each time keeps only its first 16 characters, so a 19-character value loses its last
        // three. Both strings must be non-null and at least 16 characters long, or substring
        // throws.
        this.activity.deptText.setText(response.getResponse().getStartTime().substring(0, 16) + " - " + response.getResponse().getEndTime().substring(0, 16));

        this.activity.timeText.setText(response.getResponse().getTaskRequire());

        this.activity.infoLayout.setVisibility(View.VISIBLE);

        // Types "1" and "3" show 交办给 (assigned to) with getName(), plus a read marker: firstView
        // "Y" gives 未读 (unread) and any other value gives 已读 (read). Other types show getCount()
        // followed by 人 (people) and reveal staffButton.
        if (("1".equals(response.getResponse().getTaskType())) || ("3".equals(response.getResponse().getTaskType())))
        {
            if ("Y".equals(response.getResponse().getFirstView()))
            {
                this.activity.statusText.setText("交办给" + response.getResponse().getName() + "（未读）");
            }
            else {
                this.activity.statusText.setText("交办给" + response.getResponse().getName() + "（已读）");
            }
        }
        else
        {
            this.activity.statusText.setText("交办给" + response.getResponse().getCount() + "人");
            this.activity.staffButton.setVisibility(View.VISIBLE);
        }

        // The creation time is cut to 16 characters like the time range, with the same length
        // precondition.
        this.activity.levelText.setText(response.getResponse().getCreateTime().substring(0, 16));

        this.activity.headerLayout.setVisibility(View.VISIBLE);

        // The task state picks the timeline: "0" completed, "1" overdue, "3" pending, "4" in
        // progress and "5" leave request. Any other value leaves the timeline views as the layout
        // had them.
        switch (response.getResponse().getTaskState())
        {
            case "0":
                this.activity.dateText.setText("已完成");

                // finishTime gets no null check here, unlike outTime in state "1", so a completed
                // task needs a finish time of at least 16 characters.
                this.activity.contentText.setText(response.getResponse().getFinishTime().substring(0, 16));

                // The daily text row only becomes visible when StringUtils.isNotEmpty accepts the
                // value.
                if (StringUtils.isNotEmpty(response.getResponse().getDaily()))
                {
                    this.activity.reasonText.setVisibility(View.VISIBLE);

                    this.activity.reasonText.setText(response.getResponse().getDaily());
                }

                // The picture grid appears only for a non-null, non-empty list. Its URLs are
                // appended to pictureUrls, not swapped in, and the new PhotoGridAdapter is created
                // only after the loop has filled that list.
                if ((response.getResponse().getPics() != null) && (response.getResponse().getPics().size() != 0))
                {
                    this.activity.pictureList.setVisibility(View.VISIBLE);

                    this.activity.pictures = response.getResponse().getPics();

                    for (int j4 = 0; j4 < this.activity.pictures.size(); j4++) {
                        this.activity.pictureUrls.add(((Picture)this.activity.pictures.get(j4)).getPicUrl());
                    }

                    this.activity.pictureAdapter = new PhotoGridAdapter(this.activity);

                    this.activity.pictureList.setAdapter(this.activity.pictureAdapter);
                }

                // For types "1" and "3", a completed task shows the evaluation row. evalNum "0"
                // gives 待评价 (awaiting evaluation) with no button, and "2" gives "2人已评价" (2 people
                // evaluated) and reveals evalButton.
                if (("1".equals(response.getResponse().getTaskType())) || ("3".equals(response.getResponse().getTaskType())))
                {
                    this.activity.evalLayout.setVisibility(View.VISIBLE);

                    if ("0".equals(response.getResponse().getEvalNum())) {
                        this.activity.evalText.setText("待评价");
                    }
                    else {
                        this.activity.evalText.setText(response.getResponse().getEvalNum() + "人已评价");

                        this.activity.evalButton.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    // A status node drawn with timeline_node_end and with topLine hidden marks it
                    // as the last node of the timeline.
                    this.activity.statusIcon.setImageResource(R.drawable.timeline_node_end);

                    this.activity.topLine.setVisibility(View.GONE);
                }
                break;

            // Overdue: unlike finishTime, outTime is shown only when non-null.
            case "1":
                this.activity.dateText.setText("任务超期");
                if (response.getResponse().getOutTime() != null)
                {
                    this.activity.contentText.setText(response.getResponse().getOutTime().substring(0, 16));
                }

                if (StringUtils.isNotEmpty(response.getResponse().getDaily()))
                {
                    this.activity.reasonText.setVisibility(View.VISIBLE);

                    this.activity.reasonText.setText(response.getResponse().getDaily());
                }

                if ((response.getResponse().getPics() != null) && (response.getResponse().getPics().size() != 0))
                {
                    this.activity.pictureList.setVisibility(View.VISIBLE);

                    this.activity.pictures = response.getResponse().getPics();

                    for (int j4 = 0; j4 < this.activity.pictures.size(); j4++) {
                        this.activity.pictureUrls.add(((Picture)this.activity.pictures.get(j4)).getPicUrl());
                    }

                    this.activity.pictureAdapter = new PhotoGridAdapter(this.activity);

                    this.activity.pictureList.setAdapter(this.activity.pictureAdapter);
                }
                // A non-null createTimeApp decides whether the appeal rows appear. Without it, the
                // else branch makes the status node the end of the timeline.
                if (response.getResponse().getCreateTimeApp() != null)
                {
                    this.activity.pictureLayout.setVisibility(View.VISIBLE);

                    if (response.getResponse().getCreateTimeApp() != null)
                    {
                        this.activity.resultText.setText(response.getResponse().getCreateTimeApp().substring(0, 16));
                    }

                    if (response.getResponse().getAppealReason() != null)
                    {
                        this.activity.remarkText.setVisibility(View.VISIBLE);
                        // The appeal text is prefixed with 申述内容 (appeal content).
                        this.activity.remarkText.setText("申述内容：" + response.getResponse().getAppealReason());
                    }

                    this.activity.footerLayout.setVisibility(View.VISIBLE);

                    // appealState "0" (pending) sets approvalType to "approval" and labels
                    // approveButton 申述审批 (appeal approval). State "1" shows the decision and hides
                    // the button, and any other value leaves the footer rows unset.
                    switch (response.getResponse().getAppealState())
                    {
                        case "0":
                            this.activity.approvalType = "approval";

                            this.activity.creatorText.setText("待审批");

                            this.activity.approveButton.setText("申述审批");

                            this.activity.approveButton.setVisibility(View.VISIBLE);

                            this.activity.evalIcon.setImageResource(R.drawable.timeline_node_end);

                            this.activity.evalDivider.setVisibility(View.GONE);
                            break;
                        case "1":
                            // Only appealResult "agree" gives 审批通过 (approved); null or any other
                            // value gives 审批不通过 (rejected).
                            if ("agree".equals(response.getResponse().getAppealResult())) {
                                this.activity.creatorText.setText("审批通过");
                            }
                            else {
                                this.activity.creatorText.setText("审批不通过");
                            }

                            this.activity.evalIcon.setImageResource(R.drawable.timeline_node);

                            this.activity.evalDivider.setVisibility(View.VISIBLE);

                            this.activity.approveButton.setVisibility(View.GONE);

                            // The approval time and the reply rows each appear only when their
                            // value is non-empty, and the reply is prefixed with 申述评议 (appeal
                            // comment).
                            if (StringUtils.isNotEmpty(response.getResponse().getApproveTime()))
                            {
                                this.activity.receiverText.setVisibility(View.VISIBLE);

                                this.activity.receiverText.setText(response.getResponse().getApproveTime().substring(0, 16));
                            }

                            if (StringUtils.isNotEmpty(response.getResponse().getAppealReply()))
                            {
                                this.activity.endTimeText.setVisibility(View.VISIBLE);

                                this.activity.endTimeText.setText("申述评议：" + response.getResponse().getAppealReply());
                            }

                            this.activity.evalIcon.setImageResource(R.drawable.timeline_node_end);

                            this.activity.evalDivider.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                }
                else {
                    this.activity.statusIcon.setImageResource(R.drawable.timeline_node_end);

                    this.activity.topLine.setVisibility(View.GONE);
                }
                break;

            // Pending: there are no extra rows, so the status node itself closes the timeline.
            case "3":
                this.activity.dateText.setText("待执行");

                this.activity.statusIcon.setImageResource(R.drawable.timeline_node_end);

                this.activity.topLine.setVisibility(View.GONE);
                break;

            case "4":
                this.activity.dateText.setText("进行中");

                // carriedTime is read without a null check, so an in-progress task needs it to be
                // at least 16 characters long.
                this.activity.contentText.setText(response.getResponse().getCarriedTime().substring(0, 16));

                this.activity.statusIcon.setImageResource(R.drawable.timeline_node_end);

                this.activity.topLine.setVisibility(View.GONE);

                if (StringUtils.isNotEmpty(response.getResponse().getDaily()))
                {
                    this.activity.reasonText.setVisibility(View.VISIBLE);

                    this.activity.reasonText.setText(response.getResponse().getDaily());
                }

                if ((response.getResponse().getPics() != null) && (response.getResponse().getPics().size() != 0))
                {
                    this.activity.pictureList.setVisibility(View.VISIBLE);

                    this.activity.pictures = response.getResponse().getPics();

                    for (int j4 = 0; j4 < this.activity.pictures.size(); j4++) {
                        this.activity.pictureUrls.add(((Picture)this.activity.pictures.get(j4)).getPicUrl());
                    }

                    this.activity.pictureAdapter = new PhotoGridAdapter(this.activity);

                    this.activity.pictureList.setAdapter(this.activity.pictureAdapter);
                }
                break;

            // Leave request: createTimeLea is null-checked, and the reason is prefixed with 请假事由
            // (leave reason).
            case "5":
                this.activity.dateText.setText("申请请假");
                if (response.getResponse().getCreateTimeLea() != null)
                {
                    this.activity.contentText.setText(response.getResponse().getCreateTimeLea().substring(0, 16));
                }

                if (StringUtils.isNotEmpty(response.getResponse().getLeaveReason()))
                {
                    this.activity.reasonText.setVisibility(View.VISIBLE);

                    this.activity.reasonText.setText("请假事由：" + response.getResponse().getLeaveReason());
                }

                // This branch reads leavePics, not pics, but fills the same pictureUrls list and
                // grid.
                if ((response.getResponse().getLeavePics() != null) && (response.getResponse().getLeavePics().size() != 0))
                {
                    this.activity.pictureList.setVisibility(View.VISIBLE);

                    this.activity.pictures = response.getResponse().getLeavePics();

                    for (int j4 = 0; j4 < this.activity.pictures.size(); j4++) {
                        this.activity.pictureUrls.add(((Picture)this.activity.pictures.get(j4)).getPicUrl());
                    }

                    this.activity.pictureAdapter = new PhotoGridAdapter(this.activity);

                    this.activity.pictureList.setAdapter(this.activity.pictureAdapter);
                }

                // The footer is always shown for state "5", whereas in state "1" it depends on
                // createTimeApp.
                this.activity.footerLayout.setVisibility(View.VISIBLE);

                // leaveState "0" sets approvalType to "leave" and labels the button 请假审批 (leave
                // approval). State "1" judges leaveResult "agree" as in the appeal case, and its
                // reply is prefixed with 请假评议 (leave comment).
                switch (response.getResponse().getLeaveState())
                {
                    case "0":
                        this.activity.approvalType = "leave";

                        this.activity.creatorText.setText("待审批");

                        this.activity.approveButton.setText("请假审批");

                        this.activity.approveButton.setVisibility(View.VISIBLE);

                        this.activity.evalIcon.setImageResource(R.drawable.timeline_node_end);

                        this.activity.evalDivider.setVisibility(View.GONE);
                        break;
                    case "1":
                        if ("agree".equals(response.getResponse().getLeaveResult())) {
                            this.activity.creatorText.setText("审批通过");
                        }
                        else {
                            this.activity.creatorText.setText("审批不通过");
                        }

                        this.activity.evalIcon.setImageResource(R.drawable.timeline_node_end);

                        this.activity.evalDivider.setVisibility(View.GONE);

                        this.activity.approveButton.setVisibility(View.GONE);

                        if (StringUtils.isNotEmpty(response.getResponse().getApproveTimeLea()))
                        {
                            this.activity.receiverText.setVisibility(View.VISIBLE);

                            this.activity.receiverText.setText(response.getResponse().getApproveTimeLea().substring(0, 16));
                        }

                        if (StringUtils.isNotEmpty(response.getResponse().getLeaveReply()))
                        {
                            this.activity.endTimeText.setVisibility(View.VISIBLE);

                            this.activity.endTimeText.setText("请假评议：" + response.getResponse().getLeaveReply());
                        }
                        break;
                    default:
                        break;
                }
                break;

            default:
                break;
        }
    }
}
