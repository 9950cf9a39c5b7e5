/*
 * Shows one book chapter as a PDF and, for chapters whose state is "0", a five-minute countdown.
 * onCreate reads the section, book id and book name from the intent, sets the shortened name as
 * title and shows the countdown layout only for state "0". getActivity builds a temp file path
 * from the last segment of the chapter's upload path and calls fetchText with the full URL.
 * onErrorMessage passes its message to loadPdf and starts the timer, whose ticks updateCountdown
 * shows, while markChapterState posts user, book, organization and section ids.
 */
package com.dj.activity;

import com.dj.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.dj.net.ApiRequest;
import com.dj.net.bean.request.ChapterRequest;
import com.dj.net.bean.response.SectionDataResponse;
import com.dj.prefs.AppSettings;
import com.dj.utils.StringUtils;
import com.dj.utils.TempPaths;
import com.joanzapata.pdfview.PDFView;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class ReadingContentActivity extends BaseActivity implements View.OnClickListener {
    private SectionDataResponse section;
    private String bookId;
    private String bookName;

    private PDFView pdfView;
    LinearLayout loadingLayout;
    Button retryButton;
    private TextView minuteText;
    private TextView secondText;
    private ReadingCountDownTimer countdownTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_content);
        Intent intent = getIntent();
        if (intent != null) {
            section = (SectionDataResponse) intent.getSerializableExtra("sectionData");
            bookId = intent.getStringExtra("bookId");
            bookName = intent.getStringExtra("bookName");
        }

        TextView title = (TextView) findViewById(R.id.title_text_view);
        // More than 11 characters become the first 11 plus "...".
        if (bookName != null && bookName.length() > 11) {
            bookName = bookName.substring(0, 11) + "...";
        }
        title.setText(StringUtils.isNotEmpty(bookName) ? bookName : "");

        pdfView = (PDFView) findViewById(R.id.pdf_view);
        FrameLayout countdownLayout = (FrameLayout) findViewById(R.id.count_down_layout);
        if (section != null && StringUtils.isNotEmpty(section.getState())) {
            if ("1".equals(section.getState())) {
                countdownLayout.setVisibility(View.GONE);
            } else if ("0".equals(section.getState())) {
                countdownLayout.setVisibility(View.VISIBLE);
                // These four views are looked up only in the state "0" branch, so they stay null
                // for other states.
                minuteText = (TextView) findViewById(R.id.minute_text);
                secondText = (TextView) findViewById(R.id.second_text);
                loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
                retryButton = (Button) findViewById(R.id.retry_button);
            }
        }
        getActivity();
    }

    private void getActivity() {
        if (section != null && StringUtils.isNotEmpty(section.getUploadChapter())) {
            final String destFolder = TempPaths.getTempDir(this);
            String chapter = section.getUploadChapter();
            // Splits on "/" and keeps the last segment as the file name; for "a/b/c.pdf" that is
            // "c.pdf".
            String[] items = chapter.split("\\/");
            String fileName = null;
            if (items!=null&&items.length>0) {
                fileName = items[items.length-1];
            }else{
                fileName = section.getUploadChapter();
            }
            // The temp folder and file name are joined directly, with no separator added.
            String filePath = destFolder+fileName;
            String url = "http://portal.example/" + section.getUploadChapter();
            fetchText(url, filePath);
        }
    }

    final void markChapterState() {
        JSONObject body = new ChapterRequest(AppSettings.getUserId(), bookId, AppSettings.getOrganization(), section.getId());
        postRequest("http://portal.example/party_building/setChapterState.app", body);
        showLoading(getString(R.string.loading));
    }

    private void postRequest(String url, JSONObject body) {
        Type type = new ReadingContentTypeToken(this).getType();
        ApiRequest postRequest = new ApiRequest<>(Method.POST,
                url, body.toString(), null, null, type,
                new ReadingContentResponseListener(this), errorListener, requestTag);
        volleyQueue.add(postRequest);
    }

    void updateCountdown(long seconds) {
        // Shows minutes and seconds: 45 gives "00 : " and "45", and 125 gives "02 : " and "05".
        // From 3600 up to 86399 the hours are dropped, so 3725 also shows "02 : " and "05". At
        // 86400 or more the text is left unchanged.
        if (seconds < 60) {
            minuteText.setText("00 : ");
            secondText.setText(formatTwoDigits(seconds));
        } else if (seconds < 3600) {
            minuteText.setText(formatTwoDigits((seconds / 60)) + " : ");
            secondText.setText(formatTwoDigits((seconds % 60)));
        } else if (seconds < 86400) {
            minuteText.setText(formatTwoDigits(((seconds % 3600) / 60)) + " : ");
            secondText.setText(formatTwoDigits(((seconds % 3600) % 60)));
        }
    }

    @Override
    public void onDataReady() {
        loadingLayout.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
        // Hides the loading area and shows the retry button with a failure label.
        retryButton.setText("失败");
    }

    public String formatTwoDigits(long i) {
        String s = Long.toString(i);
        // Pads single digits with a leading zero: 7 becomes "07", 42 stays "42".
        if (i < 10) {
            s = "0" + s;
        }
        return s;
    }

    @Override
    protected void onErrorMessage(String errorMessage) {
        try {
            loadPdf(pdfView, errorMessage);
            if (section != null && StringUtils.isNotEmpty(section.getState()) && "0".equals(section.getState())) {
                // 300000 ms is five minutes, ticking every 1000 ms; the timer is created only for
                // state "0".
                countdownTimer = new ReadingCountDownTimer(this, 300000L, 1000L);
                countdownTimer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String getTitleText() {
        // Returns null; the title text view is set directly in onCreate.
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImageButton:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks once the screen is gone; the timer exists only if
        // onErrorMessage started it.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }
}
