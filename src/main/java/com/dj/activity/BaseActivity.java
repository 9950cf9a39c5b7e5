/*
 * Base for the app's screens. onCreate registers with the push SDK, creates the loading dialog and
 * the dialog manager, and takes the shared Volley queue. It also makes this activity both the
 * request tag and the static instance, and onStop and onDestroy cancel requests by that tag. The
 * title bar is built in onCreateOptionsMenu from boolean hooks that subclasses override. It is
 * either a full bar with optional back, menu, search and icon buttons, or a simple bar with two
 * text buttons. The class also provides toasts, a network-aware loading dialog, PDF display,
 * hiding the keyboard on outside taps, and an update flow: version check, storage permission, then
 * APK download.
 */
package com.dj.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.dj.R;
import com.dj.prefs.AppSettings;
import com.dj.utils.AppVersion;
import com.dj.utils.Logger;
import com.dj.utils.NetworkUtils;
import com.dj.utils.StatusBarUtils;
import com.dj.utils.TempPaths;
import com.dj.utils.VolleyHelper;
import com.dj.utils.file.FileUtil;
import com.dj.views.DialogManager;
import com.dj.views.LoadingDialog;
import com.joanzapata.pdfview.PDFView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.umeng.message.PushAgent;

import java.io.File;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public abstract class BaseActivity extends AppCompatActivity implements com.joanzapata.pdfview.a.a_2,
        com.joanzapata.pdfview.a.b_2, com.joanzapata.pdfview.a.c {
    /**
     * Shared Volley queue from VolleyHelper, set in onCreate; subclasses add their requests to it.
     */
    public RequestQueue volleyQueue;
    /**
     * Set to this activity in onCreate and passed along with requests, so cancelAll(requestTag) in
     * onStop and onDestroy can find them.
     */
    protected Object requestTag;

    /**
     * The activity most recently created or resumed; onDestroy clears it only while it still
     * points at the activity being destroyed.
     */
    public static BaseActivity instance;

    protected TextView rightTextTwo;
    protected TextView rightTextThree;
    protected ImageView rightImageFour;
    protected ImageView rightImageOneIcon;
    protected TextView rightTextOne;
    protected TextView rightTextView;
    protected ImageView rightImageOne;
    protected LinearLayout backContainer;
    protected TextView titleView;
    public static Boolean debugMode = false;

    /**
     * Private, so the private getActivity methods in subclasses are separate methods and don't
     * override this one.
     */
    private Activity getActivity()
    {
        return this;
    }

    /**
     * Like the other icon initializers, it hides the text area and shows a single icon. It needs
     * rightActionView, which onCreateOptionsMenu looks up before it calls these methods.
     */
    public void initRightImageOne() {
        rightImageOneIcon = (ImageView) findViewById(R.id.iv_action_bar_actionOne_icon);
        rightActionView.setVisibility(View.GONE);
        rightImageOneIcon.setVisibility(View.VISIBLE);

        rightImageOneIcon.setOnClickListener(new BaseActivityFourthClickListener(this));

    }

    public void initRightImageTwo() {
        rightImageTwo = (ImageView) findViewById(R.id.iv_action_bar_actionTwo_icon);
        rightActionView.setVisibility(View.GONE);
        rightImageTwo.setVisibility(View.VISIBLE);

        rightImageTwo.setOnClickListener(new BaseActivityFifthClickListener(this));

    }

    public void initRightImageThree() {
        rightImageThree = (ImageView) findViewById(R.id.iv_action_bar_actionThree_icon);
        rightActionView.setVisibility(View.GONE);
        rightImageThree.setVisibility(View.VISIBLE);

        rightImageThree.setOnClickListener(new BaseActivitySixthClickListener(this));

    }

    public void initRightImageFour() {
        // The fourth icon is stored in rightImageOne, while the first icon uses rightImageOneIcon.
        rightImageOne = (ImageView) findViewById(R.id.iv_action_bar_actionFour_icon);
        rightActionView.setVisibility(View.GONE);
        rightImageOne.setVisibility(View.VISIBLE);

        rightImageOne.setOnClickListener(new BaseActivitySeventhClickListener(this));

    }

    public void initRightTextView() {
        rightTextView = (TextView) findViewById(R.id.tv_right_text_one);
        // Unlike the icon initializers, this leaves the text view's own visibility as the layout
        // sets it.
        rightActionView.setVisibility(View.GONE);

        rightTextView.setOnClickListener(new CancelClickListener(this));
    }

    private ImageView menuImageView;

    public void initMenuImageView() {
        menuImageView = (ImageView)findViewById(R.id.iv_action_bar_menu_list);
        menuImageView.setVisibility(View.VISIBLE);
        menuImageView.setOnClickListener(new ConfirmClickListener(this));
    }

    public void dismissDialog() { dismissProgressDialog(); }
    /**
     * Does nothing when the dialog is null or already hidden, so it can be called repeatedly.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    public void onDataReady()
    {

    }

    public static Bitmap cachedBitmap;

    public Handler handler;
    public HttpHandler downloadHandler;

    public LoadingDialog progressDialog = null;
    public DialogManager loadingView = null;

    /**
     * Without storage permission, it asks for it under code 105 and stops;
     * onRequestPermissionsResult repeats the download steps once permission is granted. With
     * permission, it removes any earlier DJ.apk in the temp directory and downloads again.
     */
    public void checkAndDownloadApk() {
        int checkStorageAuthority = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (checkStorageAuthority != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_WRITE_STORAGE);
        } else {

            String serverUrl = AppSettings.getApkURL();//服务器APK
            String localFile = TempPaths.getTempDir(this) + "DJ.apk";
            FileUtil.deleteFile(localFile);
            downloadFile(serverUrl, localFile);

        }
    }

    @Override
    public void a(Canvas canvas, float v, float v1, int i) {

    }

    private static final int MY_PERMISSIONS_REQUEST_WRITE_STORAGE = 105;


    /**
     * Each setter stores its callback in a public field whose name needn't match the setter
     * (setCancelCallback fills secondAction). The overloads of setRightImageClickListener and
     * setRightAction are chosen by the callback's static type.
     */
    public void setCancelCallback(FirstActionCallback firstActionCallback) {
        this.secondAction = firstActionCallback;
    }
    public FirstActionCallback secondAction;

    public void setShowViewCallback(SecondActionCallback secondActionCallback) {
        this.confirmListener = secondActionCallback;
    }
    public SecondActionCallback confirmListener;

    public void setRightImageClickListener(ThirdActionCallback thirdActionCallback) {
        this.fifthAction = thirdActionCallback;
    }
    public ThirdActionCallback fifthAction;

    public void setRightClickListener(FourthActionCallback fourthActionCallback) {
        this.dismissListener = fourthActionCallback;
    }
    public FourthActionCallback dismissListener;

    public void setRightImageOneClickListener(FifthActionCallback fifthActionCallback) {
        this.fourthAction = fifthActionCallback;
    }
    public FifthActionCallback fourthAction;

    public SixthActionCallback firstAction;

    public void setRightAction(SeventhActionCallback seventhActionCallback) {
        this.seventhAction = seventhActionCallback;
    }
    public SeventhActionCallback seventhAction;

    public void setRightImageClickListener(EighthActionCallback eighthActionCallback) {
        this.thirdAction = eighthActionCallback;
    }
    public EighthActionCallback thirdAction;

    public void setRightImageClickListener(NinthActionCallback ninthActionCallback) {
        this.sixthAction = ninthActionCallback;
    }
    public NinthActionCallback sixthAction;

    public void setRightAction(TenthActionCallback tenthActionCallback) {
        this.cancelListener = tenthActionCallback;
    }
    public TenthActionCallback cancelListener;

    /**
     * Opens the file in pdfView and registers this activity for all three listener interfaces it
     * implements. Any exception in the chain is printed and reported with the failed_hint toast
     * instead of being passed on.
     */
    protected void loadPdf(PDFView pdfView, String filePath) {
        try {
            File file = new File(filePath);
            pdfView.a(file).a(1).
                    a((com.joanzapata.pdfview.a.c)this).
                    a((com.joanzapata.pdfview.a.b_2)this).
                    a((com.joanzapata.pdfview.a.a_2)this).
                    c(false).
                    b(true).
                    a(true).
                    a();
        } catch (Exception e) {
            e.printStackTrace();
            showToast(getString(R.string.failed_hint));
        }
    }


    protected void showProgress(String message) { showLoading(message); }
    /**
     * When offline, it shows a network-error toast and no dialog. Otherwise it shows the dialog
     * only if it exists and isn't visible, so repeated calls don't stack; the dialog is created in
     * onCreate.
     */
    protected void showLoading(final String message)
    {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            showToast(getString(R.string.network_error));
            return;
        }

        if (progressDialog != null && !progressDialog.isShowing())
        {
            progressDialog.show2(message);

        }
    }

    /**
     * Makes a new OkHttpClient per call and enqueues the request. DownloadCallback gets this
     * activity and the target path, and OkHttp runs it on a background thread, not the UI thread.
     */
    protected void fetchText(String url, final String localFile)
    {
        final OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(url)
                .build();


        Call call = client.newCall(request);

        //异步请求服务端获取数据
        call.enqueue(new DownloadCallback(this, localFile));
    }

    @Override
    public void a(int i, int i1) {

    }


    private View rightActionView;


    /**
     * These hooks all return false here; subclasses override them to turn on parts of the title
     * bar.
     */
    public boolean isBackEnabled() {
        return false;
    }

    public boolean isMenuVisible() {
        return false;
    }
    public boolean isSearchVisible() { return false; }
    public boolean isRightImageVisible() { return false; }

    /**
     * Each subclass supplies a title. In the full bar a null keeps the layout text; in the simple
     * bar it goes straight to setText, which shows empty text.
     */
    protected abstract String getTitleText();
    protected void onErrorCode(int retCode) {}
    protected void onErrorMessage(String message) {}


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Removes the action bar shadow on API 21 and later.
            getSupportActionBar().setElevation(0f);
        }

        instance = this;
        // Created here, so showLoading works only after super.onCreate has run. It is not
        // cancelable, so the back key doesn't close it.
        progressDialog = new LoadingDialog(this);
        progressDialog.setCancelable(false);

        loadingView = new DialogManager(this);

        volleyQueue = VolleyHelper.getInstance(this).getRequestQueue();
        requestTag = getActivity();
        handler = new ActivityMessageHandler(this);
    }

    /**
     * Initialized when the object is constructed, before onCreate, and shared by all of the
     * activity's requests.
     */
    protected com.android.volley.Response.ErrorListener errorListener = new ErrorResponseListener(this);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_base, menu);

        // The bar is built here and not in onCreate, so titleView, backContainer and
        // rightActionView stay null until the system creates the options menu.
        ActionBar bar = getSupportActionBar();
        bar.setDisplayShowTitleEnabled(false);
        bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        if (!isSimpleTitleBar())
        {
            bar.setCustomView(R.layout.abc_action_bar_actionbar_white_text);
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.blue), 0);
            backContainer = (LinearLayout)findViewById(R.id.ll_back);
            titleView = (TextView) findViewById(R.id.tv_base_title);
            // Must be looked up before the init calls below, each of which changes its visibility.
            rightActionView = findViewById(R.id.action_bar_text_area);
            if (getTitleText() != null) {
                titleView.setText(getTitleText());
            }
            // The hooks run in a fixed order. Later initializers hide rightActionView with GONE,
            // replacing the INVISIBLE that initBackButton sets.
            if (isBackEnabled()) {
                initBackButton();
            }
            if (isMenuVisible()) {
                initMenuButton();
            }
            if (isSearchVisible()) {
                initRightTextOne();
            }
            if(isRightImageVisible()) {
                initRightImageFourTwo();
            }
            if (isRightTextEnabled()) {
                initMenuImageView();
            }
            if (isRightImageOneEnabled()) {
                initRightImageOne();
            }
            if (isRightImageTwoEnabled()) {
                initRightImageTwo();
            }
            if(isRightImageThreeEnabled()) {
                initRightImageThree();
            }
            if(isRightImageFourEnabled()) {
                initRightImageFour();
            }
            if(isRightTextViewEnabled()) {
                initRightTextView();
            }
        } else
		{
			// The simple bar has no rightActionView, and none of the init hooks run in this
			// branch.
			bar.setCustomView(R.layout.action_bar_simple);
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.blue), 0);
			titleView = (TextView) findViewById(R.id.tv_simple_title);
            backContainer = (LinearLayout)findViewById(R.id.ll_back);
            titleView.setText(getTitleText());
            rightTextTwo = (TextView) findViewById(R.id.tv_bt_close);
            rightTextThree = (TextView) findViewById(R.id.tv_bt_right);
            rightTextTwo.setOnClickListener(new CloseClickListener(this));
            rightTextThree.setOnClickListener(new DismissClickListener(this));
		}

        return true;
    }

    public Boolean isRightTextEnabled() { return false; }

    public boolean isRightImageOneEnabled() { return false; }

    public boolean isRightImageTwoEnabled() { return false; }

    public boolean isRightImageThreeEnabled() { return false; }

    public boolean isRightImageFourEnabled() { return false; }

    public boolean isRightTextViewEnabled() { return false; }



    public boolean isSimpleTitleBar()
    {
        return false;
    }


    public void initBackButton() {
        backContainer = (LinearLayout)findViewById(R.id.ll_back);
        // INVISIBLE keeps the text area's space, where GONE in the other initializers drops it.
        rightActionView.setVisibility(View.INVISIBLE);
        backContainer.setVisibility(View.VISIBLE);
        ActionBar bar = getSupportActionBar();
        bar.setHomeAsUpIndicator(R.drawable.bt_page_back);
        // The up indicator drawable is set but home-as-up is turned off, so back works only
        // through the ll_back click listener.
        bar.setDisplayHomeAsUpEnabled(false);

        backContainer.setOnClickListener(new ExitClickListener(this));
    }

    public void initMenuButton() {
        backImage = (ImageView)findViewById(R.id.iv_back);
        rightActionView.setVisibility(View.GONE);
        backImage.setVisibility(View.VISIBLE);

        backImage.setOnClickListener(new BaseActivityFirstClickListener(this));

    }

    public void initRightTextOne() {
        rightTextOne = (TextView) findViewById(R.id.btnSearch);
        rightActionView.setVisibility(View.GONE);
        rightTextOne.setVisibility(View.VISIBLE);

        rightTextOne.setOnClickListener(new BaseActivitySecondClickListener(this));
    }

    /**
     * Shows the right icon and hides the back image, which initMenuButton may have just shown,
     * since this hook runs after it.
     */
    public void initRightImageFourTwo() {
        rightImageFour = (ImageView) findViewById(R.id.iv_action_bar_right_icon);
        backImage = (ImageView)findViewById(R.id.iv_back);
        rightActionView.setVisibility(View.GONE);
        rightImageFour.setVisibility(View.VISIBLE);
        backImage.setVisibility(View.GONE);
        rightImageFour.setOnClickListener(new BaseActivityThirdClickListener(this));
    }

    protected ImageView backImage;
    private ImageView rightImageTwo;
    private ImageView rightImageThree ;


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        boolean consumed = false;
        if( ev.getAction() == MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();
            if(isTouchOutsideEditText(v,ev)){
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                if(imm != null)
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            return super.dispatchTouchEvent(ev);
        }

        if (getWindow().superDispatchTouchEvent(ev)) {
            consumed = true;
        } else {
            consumed = onTouchEvent(ev);
        }
        return consumed;
    }

    /**
     * Compares the touch with the view's window bounds using strict inequalities. For an EditText
     * at left 40, top 200, sized 300×80, right is 340 and bottom 280: a touch at (100, 250) is
     * inside (false), while (100, 300) or exactly (40, 250) is outside (true). A null or
     * non-EditText view gives false.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event){

        if((v != null)&&(v instanceof EditText)){
            int[] leftTop={0,0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top+v.getHeight();
            int right = left + v.getWidth();
            if((event.getX() > left && event.getX() < right)
                    && (event.getY() >top && event.getY() <bottom)){
                return false;
            }
            else
                return true;
        }
        return false;
    }

    @Override
    public void b(int i) {
        dismissProgressDialog();
    }


    protected void hideLoadingView(){
        if(loadingView!=null&& loadingView.isShowing()){
            loadingView.dismiss();
        }
    }

    private Toast toast;
    public void showMessage(String msg) { showToast(msg); }
    /**
     * Nothing is shown when the stored retCode is "-101", "-103" or "-105". A null message is
     * treated as empty, and an empty one shows nothing. One Toast is reused with new text, so
     * quick messages replace each other instead of queuing.
     */
    public void showToast(String msg)
    {
        if ("-101".equals(AppSettings.getRetCode()) || "-103".equals(AppSettings.getRetCode())
                || "-105".equals(AppSettings.getRetCode()))
            return;
        if (msg == null)
            msg = "";
        if (!msg.isEmpty()) {
            if (toast == null)
                toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
            else
                toast.setText(msg);
            toast.show();
        }
    }

    @Override
    protected void onDestroy(){
        if (instance == this) {
            instance = null;
        }
        dismissProgressDialog();
        // Dismissed without a null check, so this relies on onCreate having created loadingView.
        loadingView.dismiss();
        // Activity销毁时，取消网络请求
        VolleyHelper.getInstance(this).cancelAll(requestTag);
        super.onDestroy();

    }

    /**
     * Acts only when compareVersion puts the server version above the installed one. "1" shows a
     * message with the features appended and a RetryClickListener. "0" shows a confirm dialog, but
     * only while the reminder setting is on. Any other value, including null, shows nothing.
     */
    public void showUpdateDialog(String isVersionForced, String versionFeatures)
    {
        String currentApkVersion = AppVersion.getVersionName(this);

        if (AppVersion.compareVersion(AppSettings.getApkVersionAtServer(), currentApkVersion) > 0) {

            if(isVersionForced != null && "1".equals(isVersionForced)) {
                loadingView.showMessageIfNotShowing(getString(R.string.msg_version_forced_update) +
                        versionFeatures, new RetryClickListener(this));
            }
            else if (isVersionForced != null && "0".equals(isVersionForced)) {

                if (AppSettings.getVersionUpdateRemindState()) {

                    loadingView.showConfirm("信息", getString(R.string.update_remind) + versionFeatures, new RefreshClickListener(this),
                            getString(R.string.btn_never_remind), getString(R.string.btn_wait_and_see));
                }
            }

        }
    }

    public void downloadFile(String from, String to) {

        String sUrl = from;
        String sFile = to;

        Logger.debug("sFile=" + sFile);

        HttpUtils http = new HttpUtils();
        // Starts an xUtils download with auto-resume and auto-rename on, keeping the handler in
        // downloadHandler and reporting to ApkDownloadCallback.
        downloadHandler = http.download(sUrl, //这里是下载的路径
                sFile,   // 这是保存到本地的路径
                true,
                true,
                new ApkDownloadCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Takes the static instance back when this activity returns to the foreground.
        instance = this;
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Activity停止时，取消网络请求
        VolleyHelper.getInstance(this).cancelAll(requestTag);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_STORAGE: {
                // an interrupted request delivers no results
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    String serverUrl = AppSettings.getApkURL();//服务器APK
                    String localFile = TempPaths.getTempDir(this) + "DJ.apk";
                    FileUtil.deleteFile(localFile);
                    downloadFile(serverUrl, localFile);

                }
                break;
            }
            default:
                break;
        }
    }
}
