// Stand-in for ps.center.centerinterface.constant.CenterConstant: the signed-in user of the framework.
// The user is never a VIP unless a test sets getUser().isVip itself.
package ps.center.centerinterface.constant;

public class CenterConstant {

    private static final User user = new User();

    public static User getUser() {
        return user;
    }

    public static class User {
        public boolean isVip = false;
    }
}
