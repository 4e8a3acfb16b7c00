/*
 * Holds the script names that callers append to the base link from R.string.Link; the test server
 * keys its answers by these same names.
 */
package com.pridevio.sriaadya.config;

/** Script names on the school's server, relative to R.string.Link. */
public final class ApiEndpoints {
    public static final String SCHOOL_BRANCHES = "schoolBranches.php";
    public static final String MOBILE_OTP = "mobileLoginOtp.php";
    public static final String RESEND_OTP = "resendOtp.php";
    public static final String PARENT_LOGIN = "parentLogin.php";
    public static final String CHANGE_PASSWORD = "changePassword.php";
    public static final String SUPPORT_CATEGORIES = "supportCategories.php";
    public static final String RAISE_ISSUE = "raiseIssue.php";

    /**
     * The private constructor keeps this holder from being instantiated.
     */
    private ApiEndpoints() {
    }
}
