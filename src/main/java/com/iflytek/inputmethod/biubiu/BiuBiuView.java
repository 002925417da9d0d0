/*
 * Implements the keyboard panel that shows BiuBiu content: a tab strip of first-level categories
 * above a RecyclerView grid of the selected category's entries. The constructor inflates the
 * layout, wires the listeners and calls loadData, which asks the data manager to initialise and
 * check for updates with this view as the listener. Loaded data arrives through onFinish or
 * onLoadAssetData, which post it to MainHandler instead of touching views directly. reloadContent
 * and onTabChanged rebuild the grid's layout manager for selectIndex and hand the chosen category
 * to GridAdapter. Grid taps commit text through the callback, count clicks for batched stats and
 * detect rapid tapping, and long presses show a popup placed over the input view.
 */
package com.iflytek.inputmethod.biubiu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.iflytek.inputmethod.biubiu.view.BiuBiuTabView;
import com.iflytek.inputmethod.common.image.ImageLoader;
import com.iflytek.inputmethod.common.tencent.TencentUtils;
import com.iflytek.inputmethod.common.view.window.FixedPopupWindow;
import com.iflytek.inputmethod.depend.config.blcconfig.BlcConfig;
import com.iflytek.inputmethod.depend.config.settings.RunConfig;
import com.iflytek.inputmethod.depend.config.urladdress.UrlAddresses;
import com.iflytek.inputmethod.depend.datacollect.LogAgent;
import com.iflytek.inputmethod.depend.input.biubiu.BiuBiuFirstCategory;
import com.iflytek.inputmethod.depend.input.biubiu.BiuBiuSecordCategory;
import com.iflytek.inputmethod.depend.input.biubiu.IBiuBiuDataLoadFinish;
import com.iflytek.inputmethod.depend.input.biubiu.IBiuBiuDataManager;
import com.iflytek.inputmethod.depend.input.biubiu.IBiuBiuGridItemClick;
import com.iflytek.inputmethod.depend.input.biubiu.IBiuBiuViewCallBack;
import com.iflytek.inputmethod.depend.settingprocess.utils.CommonSettingUtils;

import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class BiuBiuView extends FrameLayout implements
        OnTabChangeListener,IBiuBiuDataLoadFinish,IBiuBiuGridItemClick{
    /**
     * These fields are public or protected because the separate listener and handler classes read
     * and write them directly through their BiuBiuView reference.
     */
    public Context context;
    public IBiuBiuViewCallBack callBack;
    public IBiuBiuDataManager dataManager;
    public MainHandler handler;
    public ProgressBar loadingBar;
    public ImageButton backButton;
    public ImageView updateButton;
    public ImageView shareButton;
    public TextView tipsText;
    /**
     * Read by reloadContent, to fetch its image, and by OperationClickListener, to route the
     * update button tap.
     */
    public BiuBiuSecordCategory operationCategory;
    public BiuBiuTabView tabView;

    /**
     * 分享使用的内容数组
     */
    public String[] shareContents;

    /**
     * May be null. Every method that indexes it checks for null and checks selectIndex or the
     * position against its size.
     */
    public List<BiuBiuFirstCategory> categories;

    public RecyclerView recyclerView;

    public GridAdapter adapter;

    public GridLayoutManager layoutManager;

    public RecyclerView.ItemDecoration itemDecoration;

    /**
     * Index of the current tab in categories. It is taken from the data manager in loadData and
     * updated in onTabChanged.
     */
    public int selectIndex;

    public Button boardButton;

    /**
     * Cleared by loadData, so that only the first non-null result after each load is accepted by
     * onFinish.
     */
    public boolean dataLoaded;

    protected TextView popupTitle;
    protected TextView popupContent;
    protected Button popupNextButton;
    protected Button popupSendButton;

    public StringBuilder clickKeyBuilder;
    public StringBuilder logKeyBuilder;

    /**
     * Maps keys of the form B_<category>_<entry> to tap counts. flushStats sends the map and then
     * drops it.
     */
    public HashMap<String, Integer> clickCounts;
    protected PopupWindow popupWindow;

    public boolean fastClickTipsShown;

    public boolean tipsEnabled;
    /**
     * Timestamps of the most recent taps, at most 10, used as a sliding window for rapid-tap
     * detection.
     */
    public LinkedList<Long> clickTimes;

    public BiuBiuView(Context context,IBiuBiuViewCallBack callBack,IBiuBiuDataManager dataManager) {
        super(context);

        this.context = context;
        this.callBack = callBack;
        this.dataManager = dataManager;
        this.handler = new MainHandler(this,this);

        //设置View的大小
        if (this.callBack != null && this.callBack.getDisplayWidth() != 0
            && this.callBack.getDisplayHeight() != 0){
            this.setLayoutParams(new FrameLayout.LayoutParams(this.callBack.getDisplayWidth(),this.callBack.getDisplayHeight()));
        }

        // The layout is inflated without a parent, so it has no layout params of its own; the next
        // line sets them to fill this view.
        View view = LayoutInflater.from(this.context).inflate(R.layout.biubiu_menu,null);
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        //控件
        loadingBar = view.findViewById(R.id.loading_pb);

        backButton = view.findViewById(R.id.emoticon_btn_back);
        backButton.setOnClickListener(new DismissClickListener(this));

        updateButton = view.findViewById(R.id.biubiu_update);
        updateButton.setOnClickListener(new OperationClickListener(this));

        boardButton = view.findViewById(R.id.biubiu_board);

        shareButton = view.findViewById(R.id.biubiu_menu_title_share);
        // shareClickListener is a field initializer, so it already exists here: initializers run
        // before the rest of the constructor body.
        shareButton.setOnClickListener(shareClickListener);

        recyclerView = view.findViewById(R.id.biubiu_recycler_view);
        adapter = new GridAdapter(this.context,this, this.callBack);
        recyclerView.setAdapter(adapter);
        // At this point categories is still null, so initLayoutManager returns early and the grid
        // gets a null layout manager until reloadContent or onTabChanged sets one.
        initLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        initItemDecoration();
        recyclerView.addItemDecoration(itemDecoration);

        tabView = view.findViewById(R.id.biubiu_tab_view);
        tabView.setOnTabChangeListener(this);

        this.addView(view);

        tipsText = view.findViewById(R.id.biubiu_grid_bottom_tip);

        // Runs last so that every view exists before the data manager can call back into this
        // object.
        loadData();
    }

    /**
     * 初始化三级目录布局管理器
     */
    public void initLayoutManager(){
        // Without categories, or with an out-of-range selectIndex, the previous layoutManager is
        // left unchanged.
        if (categories == null || selectIndex >= categories.size()){
            return;
        }

        // Categories of type 1 use a 2-column grid, and every other type uses 3 columns. Each cell
        // takes one span.
        if (categories.get(selectIndex).type == 1){
            layoutManager = new GridLayoutManager(context,2);
        }else{
            layoutManager = new GridLayoutManager(context,3);
        }

        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this));
    }

    View.OnClickListener shareClickListener = new ShareClickListener(this);

    /**
     * 初始化item的Decoration属性
     */
    public void initItemDecoration(){
        itemDecoration = new GridItemDecoration(this);
    }

    public void showBoard(){
        if (boardButton != null){
            boardButton.setVisibility(View.VISIBLE);
        }
    }

    public void dismissBoard(){
        // Message 5 reaches the handler 100 ms later, not immediately.
        Message message = handler.obtainMessage(5);
        handler.sendMessageDelayed(message,100);
    }

    public void setTipsVisiable(int visibility){
        // A null info leaves the current tip text unchanged.
        showTips(visibility,null);
    }

    public void showTips(int visibility,String info){
        if (!TextUtils.isEmpty(info)){
            tipsText.setText(info);
        }

        tipsText.setVisibility(visibility);

        // Each VISIBLE call queues another message 3 for 3000 ms later, and earlier queued
        // messages are not removed.
        if (visibility == View.VISIBLE){
            handler.sendEmptyMessageDelayed(3, 3000L);
        }
    }



    public  void setUpdateVisible(boolean visible){
        updateButton.setVisibility(visible ? View.VISIBLE:View.GONE);
    }

    public void setLoadingVisible(boolean visible){
        loadingBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Resets dataLoaded so that the next result is accepted. Both initData and checkUpdate report
     * back to this view.
     */
    public void loadData(){
        setLoadingVisible(true);
        dataLoaded = false;
        dataManager.initData(this);
        dataManager.checkUpdate(this);

        selectIndex = dataManager.getSelectIndex();
        fastClickTipsShown = RunConfig.isBiuBiuFastClickTipsShow();
        // Tips, and with them click counting in onGridItemClick, are enabled only when this config
        // value is exactly 1.
        tipsEnabled = BlcConfig.getConfigValue("010112") == 1;
    }

    public void reloadContent(){
        // The update image is fetched only when the operation category has a non-empty image URL;
        // otherwise the update button is hidden.
        if (operationCategory != null && !TextUtils.isEmpty(operationCategory.getImgUrl())){
            //下载图片
            ImageLoader.getWrapper().download(context, operationCategory.getImgUrl(), new ImageDownloadCallback(this));
        }else{
            setUpdateVisible(false);
        }

        setLoadingVisible(false);

        // The loading bar is already hidden here, so it disappears even when there is no data
        // manager.
        if (dataManager == null) {
            return;
        }

        // With an empty or null list the tabs and grid keep their previous content.
        if (categories != null && categories.size() > 0){
            initLayoutManager();
            recyclerView.setLayoutManager(layoutManager);
            tabView.setBiuBiuDatas(categories);
            // Re-selecting the stored index binds the grid and tabs and writes the selection back
            // through the data manager.
            onTabChanged(selectIndex);
        }
    }



    /**
     * 根据position设置弹窗的内容
     * @param position
     */
    public void setPopupWindowValue(int position){
        // Requires that createPopupWindow has already run, since the popup views are used below.
        // showPopupWindow makes sure of that.
        if (categories == null || selectIndex >= categories.size()){
            return;
        }

        BiuBiuFirstCategory parent = categories.get(selectIndex);

        // position indexes the values of the currently selected first-level category.
        if (parent.getValues() == null || position >= parent.getValues().size()){
            return;
        }

        BiuBiuSecordCategory category = parent.getValues().get(position);

        if (category == null){
            return;
        }

        popupTitle.setText(category.getName());
        // The title is set even for an entry without values (null or empty); content and buttons
        // then keep their previous state.
        if (category.getValues() == null || category.getValues().isEmpty()){
            return;
        }

        bindTipText(popupContent, category);

        // New listeners are built on every call, so Next and Send always act on the entry that was
        // last long-pressed.
        popupNextButton.setOnClickListener(new PopupNextListener(this, category, parent));
        popupSendButton.setOnClickListener(new PopupSendListener(this, category, parent));
    }

    protected void logStat(String pre, String id, String name) {
        // Builds the key pre + name + "_" + id, for example "A_" + "x" + "_" + "3" gives "A_x_3".
        // Nothing is logged when name is null.
        if (name != null) {
            if (logKeyBuilder == null){
                logKeyBuilder = new StringBuilder();
            }
            logKeyBuilder.setLength(0);
            logKeyBuilder.append(pre).append(name).append("_").append(id);
            LogAgent.collectStatLog(logKeyBuilder.toString(), 1);
        }
    }

    public void bindTipText(TextView textView, BiuBiuSecordCategory category) {
        // The values list must not be empty. The stored index wraps around the list size: an index
        // of 7 with 3 values selects value 1.
        int index = category.getIndex() % category.getValues().size();

        // Shuffling in place only when the cycle restarts at 0 gives each pass through the list a
        // fresh random order.
        if (index == 0 && category.getOrder() == 1) {
            //随机播放模式
           Collections.shuffle(category.getValues());
        }

        String tip = category.getValues().get(index);

        if (!TextUtils.isEmpty(tip)){
            textView.setText(tip);
        }
    }



    @Override
    public void onFinish(List<BiuBiuFirstCategory> data,int error) {
        // A null result does not set dataLoaded, so a later non-null result is still accepted.
        if (dataLoaded || data == null){
            return;
        }

        dataLoaded = true;

        // The data goes to the handler as message 1 with the error code in arg1, so the view is
        // updated from the handler's thread instead of the caller's.
        Message msg = Message.obtain();
        msg.obj = data;
        msg.what = 1;
        msg.arg1 = error;
        handler.sendMessage(msg);
    }

    @Override
    public void onLoadAssetData(List<BiuBiuFirstCategory> datas) {
        // Asset data counts as error 0 and goes through the same dataLoaded gate, so whichever of
        // the asset data or the loaded data arrives first after loadData is the one shown.
        onFinish(datas,0);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onUpdateFinish() {
        //请求数据
        dataManager.getAllData(this);
    }

    @Override
    public void onTabChanged(int position) {
        if (categories == null || position >= categories.size() || adapter == null){
            return;
        }

        // selectIndex must change before initLayoutManager, which picks the column count from
        // categories.get(selectIndex).
        selectIndex = position;

        // 重要：设置适配器及分割策略
        initLayoutManager();
        // The layout manager is replaced before the adapter is notified, so the new items are laid
        // out with the new category's column count.
        recyclerView.setLayoutManager(layoutManager);
        adapter.setCategory(categories.get(position));
        adapter.notifyDataSetChanged();
        //切换角标已经展示
        if (categories.get(position).isSuperscriptShow){
            // The tab badge is cleared only in memory, once the tab has been viewed.
            categories.get(position).isSuperscriptShow = false;
        }

        tabView.selectTab(position,categories.get(position));
        dataManager.setSelectIndex(position, categories.get(position));
    }

    @Override
    public void onGridItemClick(String content, String name) {
        if (TextUtils.isEmpty(content) || callBack == null) {
            return;
        }

        // Text is committed before any stats work, so counting never delays or blocks the input.
        callBack.commitBiuBiuContent(content);

        // When tips are enabled and a name is given, categories must be non-null, because only its
        // size is checked here.
        if (tipsEnabled && !TextUtils.isEmpty(name) && selectIndex < categories.size()
                && categories.get(selectIndex) != null) {
            String categoryName = categories.get(selectIndex).getName();
            if (!TextUtils.isEmpty(categoryName)) {
                if (clickKeyBuilder == null) {
                    clickKeyBuilder = new StringBuilder();
                }
                clickKeyBuilder.setLength(0);
                clickKeyBuilder.append("B_").append(categoryName).append("_").append(name);

                if (clickCounts == null) {
                    clickCounts = new HashMap<>();
                }

                // Increments the count for a key already present, and starts a new key at 1.
                if (clickCounts.containsKey(clickKeyBuilder.toString())) {
                    clickCounts.put(clickKeyBuilder.toString(), clickCounts.get(clickKeyBuilder.toString()) + 1);
                } else {
                    clickCounts.put(clickKeyBuilder.toString(), 1);
                }
            }
        }

        if (!fastClickTipsShown) {
            if (clickTimes == null) {
                clickTimes = new LinkedList<Long>();
            }
            clickTimes.add(System.currentTimeMillis());
            // 连续10次点击在4秒内时提示
            if (clickTimes.size() == 10) {
                if (clickTimes.getLast() - clickTimes.getFirst() < 4000L && handler != null) {
                    handler.sendEmptyMessage(2);
                    fastClickTipsShown = true;
                    RunConfig.setIsBiuBiuFastClickTipsShow(true);
                    clickTimes = null;
                } else {
                    clickTimes.remove();
                }
            }
        }
    }

    @Override
    public void onGridOperationClick(BiuBiuSecordCategory attribute) {
        if (attribute == null){
            return;
        }

        // Type 1 opens the path URL as a page titled with the entry name, type 2 launches a mini
        // program by name and path, and type 3 subscribes and logs a stat. Any other type is
        // ignored.
        if (attribute.getType() == 1){
            if (!TextUtils.isEmpty(attribute.getPathUrl())) {
                CommonSettingUtils.launchMmpActivity(context, attribute.getPathUrl(), attribute.getName(), true, -1);
            }
        } else if (attribute.getType() == 2){
            if (!TextUtils.isEmpty(attribute.getName())) {
                TencentUtils.launchMiniProgram(context, attribute.getName(), attribute.getPathUrl());
            }
        }else if (attribute.getType() == 3){
            //订阅
            TencentUtils.subscribeSingleMsg(context, 1002, "examplecorp");
            LogAgent.collectStatLog("1617",1);
        }
    }

    @Override
    public void onGridItemContentFinish() {
        if (handler != null){
            // Message 6 goes to the handler, so the follow-up work runs on the handler's thread.
            handler.sendEmptyMessage(6);
        }
    }

    @Override
    public void onGridItemNeedUnLock(BiuBiuSecordCategory category) {
        if (callBack == null || category  == null){
            return;
        }

        // An empty share text falls back to a random line from the resource array.
        String shareContent = category.getShareContent();
        if (TextUtils.isEmpty(shareContent)){
            if (shareContents == null){
                shareContents = context.getResources().getStringArray(R.array.biubiu_share_content);
            }
            // Math.random() lies in [0, 1), so the index stays in range: with 4 entries, 0.9 gives
            // 3.
            int index = (int)(Math.random() * shareContents.length);
            shareContent = shareContents[index];
        }

        String shareUri = category.getShareUrl();
        if (TextUtils.isEmpty(shareUri)){
            // An empty share URL falls back to the configured address.
            shareUri = UrlAddresses.getUrlNonblocking("biubiushareurl");
        }

        //如果是微博分享,需要添加一些内容
        if (category.getLockType() == 2){
            try {
                String text = URLEncoder.encode(category.getName(),"utf-8");
                List<String> contentList = category.getValues();

                int size = contentList.size();
                String tipsContent = null;
                for (int i = 0; i < size; i++){
                    if (contentList.get(i).length() < 100){
                        tipsContent = URLEncoder.encode(contentList.get(i),"utf-8");
                        break;
                    }
                }

                if (tipsContent == null){
                    tipsContent = URLEncoder.encode(contentList.get(0),"utf-8");
                }

                shareUri = shareUri + "?content=" + tipsContent + "&click=" + text;
            } catch (Exception e) {
            }
        }

        String title = category.getLockType() == 2 ?
                context.getString(R.string.biubiu_share_share_weibo_title) :
                context.getString(R.string.biubiu_share_share_title);

        String doStr = context.getString(R.string.biubiu_share_popwindow_title_use);

        // The category is passed to the callback so that the share result can be tied to the entry
        // that triggered it.
        ShareResultCallback callback = new ShareResultCallback(this,category);

        this.callBack.showShare(shareContent, shareUri, title, category.getLockType(),
                doStr,callback);
    }



    /**
     * 展示提示框
     * @param position
     * @param distanceX
     * @param distanceY
     * @param width
     */
    public void showPopupWindow(int position,int distanceX,int distanceY,int width){
        // distanceX and distanceY are relative to the input view; the input view's window location
        // is added below to get window coordinates.
        if (callBack == null){
            return;
        }

        View parent = callBack.getInputView();
        if (parent == null){
            return;
        }

        int parentLocation[] = new int[2];
        parent.getLocationInWindow(parentLocation);
        int screenWidth = callBack.getDisplayWidth();

        if (popupWindow == null){
            createPopupWindow();
        }

        int x = distanceX + parentLocation[0];
        int y = distanceY + parentLocation[1];
        //设置内容
        setPopupWindowValue(position);

        //计算popup的中心店的位置
        int popupWidth = context.getResources().getDimensionPixelOffset(R.dimen.biubiu_longcilck_popup_window_width);
        // Centres the popup on the item and then clamps it to [0, screenWidth - popupWidth]. For
        // example, x = 100, width 200 and popupWidth 300 give 50, while x = 0, width 100 and
        // popupWidth 300 give -100, which is clamped to 0.
        int centerPosition = x + width / 2 - popupWidth / 2;

        if (centerPosition < 0){
            centerPosition = 0;
        }else if (centerPosition > screenWidth - popupWidth){
            centerPosition = screenWidth - popupWidth;
        }

        int offset = context.getResources().getDimensionPixelOffset(R.dimen.biubiu_longcilck_popup_window_height);
        int popupOffset = offset + context.getResources().getDimensionPixelOffset(R.dimen.biubiu_longcilck_popup_window_y_offset);

        // Moves the popup up by its height plus an extra offset, so it sits above the pressed
        // item.
        y = y - popupOffset;

        //开始展示Popup
        if (popupWindow != null && parent.isShown() && parent.getWindowToken() != null &&
                parent.getWindowToken().isBinderAlive()){
            popupWindow.showAtLocation(parent,Gravity.TOP | Gravity.LEFT, centerPosition ,y);
            showBoard();
        }
    }

    /**
     * 创建一个popupWindow
     */
    public void createPopupWindow(){
        // The popup views are created once and reused. setPopupWindowValue rebinds their content
        // on each show.
        popupWindow = new FixedPopupWindow(context);
        popupWindow.setWidth(context.getResources().getDimensionPixelOffset(R.dimen.biubiu_longcilck_popup_window_width));
        popupWindow.setHeight(context.getResources().getDimensionPixelOffset(R.dimen.biubiu_longcilck_popup_window_height));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Not focusable, so the keyboard keeps input focus while the popup is open. Touches
        // outside the popup reach it, and the popup may extend past the window edges.
        popupWindow.setFocusable(false);
        popupWindow.setClippingEnabled(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.biubiu_popup_background)));
        // The dismiss listener is set once here, so it fires for every later dismissal.
        popupWindow.setOnDismissListener(new PopupDismissListener(this));

        View tips = LayoutInflater.from(context).inflate(R.layout.biubiu_longclick_window_layout,null);
        popupTitle = tips.findViewById(R.id.biubiu_popwindow_title);
        popupContent = tips.findViewById(R.id.biubiu_popwindow_content);
        popupNextButton = tips.findViewById(R.id.biubiu_popwindow_next);
        popupSendButton = tips.findViewById(R.id.biubiu_popwindow_send);

        popupWindow.setContentView(tips);
    }



    /**
     * 隐藏popupWindow
     */
    public void dismissPopup(){
        if (popupWindow != null){
            popupWindow.dismiss();
        }
    }

    public void hideBoard(){
        // The board button is hidden only if it is currently shown.
        if (boardButton != null && boardButton.isShown()){
            boardButton.setVisibility(View.GONE);
        }
    }

    /**
     * Closes any open popup and sends the collected tap counts in one batch. Dropping the map
     * makes counting start again from zero.
     */
    public void flushStats(){
        dismissPopup();

        if (clickCounts != null){
            LogAgent.collectBatchStatLog("statlog", "statlog", clickCounts);
            clickCounts = null;
        }
    }

}
