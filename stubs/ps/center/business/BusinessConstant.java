// Stand-in for ps.center.business.BusinessConstant: the framework's remote config, reduced to the
// complaint switches that show MainFragment's report button ("1" and "1"; a test may change them).
package ps.center.business;

public class BusinessConstant {

    private static final Config config = new Config();

    public static Config getConfig() {
        return config;
    }

    public static class Config {
        public StandardConf standard_conf = new StandardConf();
    }

    public static class StandardConf {
        public ComplaintControl complaint_control = new ComplaintControl();
    }

    public static class ComplaintControl {
        public Comm comm = new Comm();
        public Func func = new Func();
    }

    public static class Comm {
        public String is_active = "1";
    }

    public static class Func {
        public String tip_off = "1";
    }
}
