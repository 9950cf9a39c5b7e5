/*
 * Downloads the PDF whose server-relative path arrives in the "url" extra and shows it in a
 * PDFView. getActivity prepares a "debriefing" folder under the temp directory and starts
 * fetchText. The overridden onErrorCode receives a progress value and shows it on the bar.
 * onErrorMessage receives the saved file path, hides the bar and loads the PDF. The right toolbar
 * image opens evaluation through DebriefingDetailEvaluateListener.
 */
package com.dj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import com.dj.R;
import com.dj.utils.StringUtils;
import com.dj.utils.TempPaths;
import com.joanzapata.pdfview.PDFView;

import java.io.File;

public class DebriefingDetailActivity extends BaseActivity {

    private ProgressBar progressBar;
    private String url;
    private PDFView pdfView;
    private Boolean paused;

    private void getActivity() {
        // With an empty url, nothing is downloaded and the PDF view stays blank.
        if (StringUtils.isNotEmpty(url)) {

            String dir = TempPaths.getTempDir(this) + "debriefing" + File.separator;
            File directory = new File(dir);

            // If a plain file occupies the folder path, it is deleted and replaced by a directory.
            if (directory.exists()) {
                if (!directory.isDirectory()) {
                    directory.delete();
                    directory.mkdirs();
                }
            }else{
                directory.mkdirs();
            }

            // The file name is the last "/" segment, so "a/b/report.pdf" saves as "report.pdf". If
            // split yields no elements, the whole url is used.
            String[] split = url.split("\\/");
            String fileName = url;

            if (split != null && split.length > 0) {
                fileName = split[split.length-1];
            }
            String fileFullPath = dir+fileName;

            String url2 = "http://djzr.hzdj.gov.cn/" + url;
            fetchText(url2, fileFullPath);
        }
    }

    @Override
    protected void onErrorCode(int progress) {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(progress);
    }

    @Override
    protected void onErrorMessage(String fileFullPath) {
        // Load failures only print a stack trace; the user sees no message.
        try{
            progressBar.setVisibility(View.GONE);
            loadPdf(pdfView, fileFullPath);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.debriefing);
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debriefing_detail);
        url = getIntent().getStringExtra("url");

        pdfView = (PDFView) findViewById(R.id.debriefing_pdf_view);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = false;
    }

    @Override
    public boolean isRightImageOneEnabled() {
        // The listener is set as a side effect each time the base class asks whether this image is
        // enabled.
        setRightImageOneClickListener(new DebriefingDetailEvaluateListener(this));
        return true;
    }
}
