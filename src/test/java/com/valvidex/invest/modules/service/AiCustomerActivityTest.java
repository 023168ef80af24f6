/*
 * Drives AiCustomerActivity under Robolectric: preset questions and batch change, typed questions
 * streamed back, pull-to-load of older history, hand-off to Udesk human service, and
 * ServiceActivity's storage-permission gate. setUp gives each test a fresh ApiServer, and tearDown
 * logs out, so each test starts as a guest. The texts helper forces every RecyclerView to lay out
 * all its rows before it collects TextView contents, so the tests can compare whole conversations
 * by id. Answers arrive in pieces, so tests wait until the last text ends with the full stop.
 */
package com.valvidex.invest.modules.service;

import static com.valvidex.invest.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valvidex.invest.R;
import com.valvidex.invest.manager.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.udesk.activity.UdeskChatActivity;
import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AiCustomerActivityTest {
    /**
     * Assigned in setUp for every test; login registers its user here.
     */
    private ApiServer server;
    /**
     * Kept after login so the raw history requests in the pull-down test send the same
     * Authorization header.
     */
    private String token;

    @Before
    public void setUp() {
        server = ApiServer.forApp();
    }

    @After
    public void tearDown() {
        if (UserManager.getInstance().isLogin()) {
            UserManager.getInstance().logout();
        }
    }

    private void login() {
        token = server.addUser("13800000018", "abc12345");
        UserManager.getInstance().saveToken(token);
        // Returns once the user info has loaded, so screens opened afterwards see a logged-in
        // user.
        waitFor(() -> UserManager.getInstance().getUser() != null);
    }

    /** ButterKnife's click debouncer lets the next click through once the main looper has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AiCustomerActivity open() {
        AiCustomerActivity activity = Robolectric.buildActivity(AiCustomerActivity.class).setup().get();
        // One idle runs the work queued during creation, such as the first history or question
        // loads.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Depth-first, in child order, so the list order follows the conversation from top to bottom.
     * Each RecyclerView is measured and laid out at 1080 by 20000 px, so rows beyond the screen
     * are bound too.
     */
    private static List<String> texts(View root, int id) {
        List<String> found = new ArrayList<>();
        if (root.getId() == id && root instanceof TextView) {
            found.add(((TextView) root).getText().toString());
        }
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            list.measure(0, 0);
            list.layout(0, 0, 1080, 20000);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((android.view.ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /**
     * Returns the first TextView, depth-first, whose text equals the given text exactly, or null.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    @Test
    public void presetQuestionsChangeBatchAndTapStreamsTheAnswer() {
        login();
        AiCustomerActivity activity = open();
        View root = activity.findViewById(R.id.recyclerView);
        waitFor(() -> texts(root, R.id.tvQuestion).size() == 3);
        List<String> first = texts(root, R.id.tvQuestion);
        click(activity.findViewById(R.id.change_the_batch_tv));
        waitFor(() -> !texts(root, R.id.tvQuestion).equals(first));
        String question = texts(root, R.id.tvQuestion).get(0);
        View row = find(root, question);
        // The question text itself has no listener, so the loop climbs to the nearest ancestor
        // that does.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // Two texts means the question bubble plus its answer; the answer quotes the question and
        // is complete once it ends with the full stop.
        waitFor(() -> texts(root, R.id.tv_content).size() == 2
                && texts(root, R.id.tv_content).get(1).contains(question) && texts(root, R.id.tv_content).get(1).endsWith("。"));
        assertEquals(question, texts(root, R.id.tv_content).get(0));
    }

    @Test
    public void typedQuestionStreamsTheAnswerAndAStreamErrorShowsItsMessage() {
        AiCustomerActivity activity = open();
        View root = activity.findViewById(R.id.recyclerView);
        EditText input = activity.findViewById(R.id.etMessage);
        StringBuilder longQuestion = new StringBuilder();
        // 201 characters; this request comes back as an error whose message, not an answer, is
        // shown as a toast.
        for (int i = 0; i < 201; i++) {
            longQuestion.append('问');
        }
        input.setText(longQuestion);
        click(activity.findViewById(R.id.btnSend));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("content-type"));
        input.setText("黄金能买吗");
        click(activity.findViewById(R.id.btnSend));
        // The count of 4 includes the two entries left by the first attempt; index 3 is the new
        // answer.
        waitFor(() -> texts(root, R.id.tv_content).size() == 4 && texts(root, R.id.tv_content).get(3).endsWith("。"));
        assertTrue(texts(root, R.id.tv_content).get(3).startsWith("黄金当前价格为"));
    }

    @Test
    public void pullingDownLoadsOlderPagesUntilNoneAreLeft() throws Exception {
        login();
        // Six exchanges made straight on the server. Each stream is read to its end so that it is
        // complete before the next one starts.
        for (int i = 1; i <= 6; i++) {
            URL url = new URL(System.getProperty(ApiServer.BASE_URL_PROPERTY) + "/agent/streamChat?message="
                    + URLEncoder.encode("问题" + i, "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("Authorization", token);
            try (InputStream in = connection.getInputStream()) {
                while (in.read() >= 0) {
                }
            }
        }
        AiCustomerActivity activity = open();
        View root = activity.findViewById(R.id.recyclerView);
        // Ten texts are five question-and-answer pairs: the first page holds questions 2 to 6.
        waitFor(() -> texts(root, R.id.tv_content).size() == 10);
        assertEquals("问题2", texts(root, R.id.tv_content).get(0));
        SmartRefreshLayout pull = activity.findViewById(R.id.refresh_layout);
        assertTrue(pull.autoRefresh());
        // One pull adds the oldest pair, question 1, at the top.
        waitFor(() -> texts(root, R.id.tv_content).size() == 12);
        assertEquals("问题1", texts(root, R.id.tv_content).get(0));
        assertTrue(pull.autoRefresh());
        // A pull with nothing older left only shows a toast.
        assertEquals("没有更多消息了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void humanServiceHandsTheLastQuestionsToUdeskAsGuestAndLoggedIn() {
        // As a guest, the hand-off carries the nickname and the latest question in the user info's
        // description.
        AiCustomerActivity activity = open();
        EditText input = activity.findViewById(R.id.etMessage);
        input.setText("怎么充值");
        click(activity.findViewById(R.id.btnSend));
        click(activity.findViewById(R.id.jump_to_human_customer_service_layout));
        Intent guest = shadowOf(activity).getNextStartedActivity();
        Map<?, ?> guestInfo = (Map<?, ?>) guest.getSerializableExtra(UdeskChatActivity.EXTRA_USER_INFO);
        assertEquals("游客", guestInfo.get("nick_name"));
        assertTrue(((String) guestInfo.get("description")).endsWith("当前咨询:\n怎么充值"));

        // Logged in, the latest question also goes as the first message, and the nickname comes
        // from the user.
        login();
        activity = open();
        input = activity.findViewById(R.id.etMessage);
        input.setText("如何提现");
        click(activity.findViewById(R.id.btnSend));
        click(activity.findViewById(R.id.jump_to_human_customer_service_layout));
        Intent user = shadowOf(activity).getNextStartedActivity();
        assertEquals(UdeskChatActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("当前咨询:\n如何提现", user.getStringExtra(UdeskChatActivity.EXTRA_FIRST_MESSAGE));
        Map<?, ?> userInfo = (Map<?, ?>) user.getSerializableExtra(UdeskChatActivity.EXTRA_USER_INFO);
        assertEquals(UserManager.getInstance().getUser().getNickname(), userInfo.get("nick_name"));
    }

    @Test
    public void serviceOpensUdeskWhenStorageIsGrantedAndFinishesWhenRefused() {
        // With storage already granted, ServiceActivity starts Udesk chat and finishes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ServiceActivity granted = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UdeskChatActivity.class.getName(),
                shadowOf(granted).getNextStartedActivity().getComponent().getClassName());
        assertTrue(granted.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<ServiceActivity> controller = Robolectric.buildActivity(ServiceActivity.class).setup();
        ServiceActivity refused = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RxPermissions.RequestFragment) refused.getSupportFragmentManager().findFragmentByTag("RxPermissions"))
                .onRequestPermissionsResult(42, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The negative button of the refusal dialog finishes the activity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(refused.isFinishing());
        assertNotEquals(null, dialog);
    }
}
