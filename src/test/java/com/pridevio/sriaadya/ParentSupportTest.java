/*
 * Tests the Parent Support screen reached from GridActivity's tile: loading issue categories,
 * raising an issue, refusing incomplete input, and the unanswered and offline cases. openSupport
 * registers the two-category reply and saves two students from different schools before clicking
 * the tile. The tests can therefore tell which student and school the requests use. Each test then
 * works the category spinner and description field and checks the request body, toasts and field
 * errors.
 */
package com.pridevio.sriaadya;

import static com.pridevio.sriaadya.config.ApiEndpoints.RAISE_ISSUE;
import static com.pridevio.sriaadya.config.ApiEndpoints.SUPPORT_CATEGORIES;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ParentSupportTest extends AppTest {
    /**
     * The spinner shows three items because a "Select Type of Issue" prompt sits at position 0.
     * Position 1 is then Transport with id "1", and position 2 is Fees with id "2".
     */
    static final String CATEGORIES = "{'category_details':[{'id':'1','category_name':'Transport'},"
            + "{'id':'2','category_name':'Fees'}]}";

    /** Opens Parent Support from the home screen, with two students saved. */
    ParentSupportActivity openSupport() {
        // The categories request goes out as the screen opens, so the reply must be registered
        // first.
        answer(SUPPORT_CATEGORIES, CATEGORIES);
        // The students differ in both school and id. Requests carrying school 1 and student 101
        // show that the first entry is used.
        app.getSharedPreferences("Users", Context.MODE_PRIVATE).edit().putString("user_data", "[{\"school_id\":\"1\",\"student_id\":\"101\"},"
                + "{\"school_id\":\"2\",\"student_id\":\"202\"}]").commit();
        GridActivity home = Robolectric.buildActivity(GridActivity.class).setup().get();
        click(home, R.id.tileParentSupport);
        return follow(home, ParentSupportActivity.class);
    }

    @Test
    public void homeTileOpensParentSupport() {
        assertEquals("Parent Support", openSupport().getSupportActionBar().getTitle());
    }

    @Test
    public void issueIsRaisedInTheChosenCategoryForTheFirstStudent() throws Exception {
        answer(RAISE_ISSUE, "{'status':'success'}");
        ParentSupportActivity support = openSupport();
        assertEquals("1", request(SUPPORT_CATEGORIES).getString("school_id"));
        Spinner categories = support.findViewById(R.id.spinner);
        // A count of 3 means both categories have arrived behind the prompt.
        await("the categories", () -> categories.getCount() == 3);
        assertEquals("Select Type of Issue", categories.getItemAtPosition(0));
        categories.setSelection(2);
        // Idling runs the selection callback the spinner posts to the main looper, so the click
        // sees the chosen category.
        shadowOf(Looper.getMainLooper()).idle();
        type(support, R.id.inputtxt, "The fee receipt has the wrong name");
        click(support, R.id.issuebtn);
        JSONObject sent = request(RAISE_ISSUE);
        // Id "2" is Fees, the category at position 2.
        assertEquals("2", sent.getString("id"));
        assertEquals("101", sent.getString("student_id"));
        assertEquals("1", sent.getString("school_id"));
        assertEquals("The fee receipt has the wrong name", sent.getString("description"));
        await("the answer", () -> "Issue Raised Sucessfully".equals(toast()));
        follow(support, GridActivity.class);
        // After a successful raise, the CategoryId preferences are left empty.
        assertTrue(app.getSharedPreferences("CategoryId", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void issueWithoutDescriptionOrTypeIsNotSent() throws Exception {
        answer(RAISE_ISSUE, "{'status':'success'}");
        ParentSupportActivity support = openSupport();
        Spinner categories = support.findViewById(R.id.spinner);
        await("the categories", () -> categories.getCount() == 3);
        // Choosing a real category first means the first refusal comes only from the empty
        // description.
        categories.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        click(support, R.id.issuebtn);
        assertEquals("Description Cannot be Empty", ((TextView) support.findViewById(R.id.inputtxt)).getError().toString());
        type(support, R.id.inputtxt, "The bus was late");
        // Going back to the prompt, with the description now filled, gives the select-type toast
        // instead of a field error.
        categories.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        click(support, R.id.issuebtn);
        assertEquals("Please Select type of issue", toast());
        categories.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        click(support, R.id.issuebtn);
        // String.valueOf turns a missing body into "null", which fails the match so the wait goes
        // on. The count of 1 afterwards proves that neither refused click sent anything.
        await("the issue", () -> String.valueOf(lastBody(RAISE_ISSUE)).matches(".*\"id\":\"1\".*The bus was late.*"));
        assertEquals(1, count(RAISE_ISSUE));
    }

    @Test
    public void unansweredCategoriesSaySo() {
        // The activity is built directly with one saved student. Having no reply for the
        // categories request gives the "Please Try Again" toast.
        answer(SUPPORT_CATEGORIES, null);
        app.getSharedPreferences("Users", Context.MODE_PRIVATE).edit().putString("user_data", "[{\"school_id\":\"1\",\"student_id\":\"101\"}]").commit();
        Robolectric.buildActivity(ParentSupportActivity.class).setup();
        await("the toast", () -> "Please Try Again".equals(toast()));
    }

    @Test
    public void offlineSupportAsksToCheckTheConnection() {
        // Going offline before opening yields the "No Internet Connection" dialog, and no
        // categories request is sent.
        goOffline();
        openSupport();
        assertEquals("No Internet Connection", shadowOf((AlertDialog) dialog()).getTitle());
        assertEquals(0, count(SUPPORT_CATEGORIES));
    }
}
