/*
 * Keeps one user result and one token in a single instance created when the class loads. The
 * static getters and setters read and write that instance, so every caller shares the same two
 * values, and both start as null.
 */
package unnamed;

public class SessionHolder {
    private static SessionHolder instance;

    public static PlanMcNificoOffersResult getUser(){
        return instance.user;
    }

    public static void setUser(PlanMcNificoOffersResult user){
        instance.user = user;
    }

    public static String getToken(){
        return instance.token;
    }

    public static void setToken(String token) {instance.token = token;}

    private PlanMcNificoOffersResult user;

    private String token;
    private SessionHolder() {}

    static {
        instance = new SessionHolder();
    }
}
