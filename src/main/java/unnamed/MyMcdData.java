package unnamed;

/**
 * What the "my McDonald's" card shows: texts ready for the views (level, level description and
 * next level in html) and the progress towards the next level, from 0 to 1.
 */
public class MyMcdData {

    private final String userName;
    private final String level;
    private final String levelDescription;
    private final String upLevel;
    private final String reminder;
    private final float progress;

    public MyMcdData(String userName, String level, String levelDescription, String upLevel,
                     String reminder, float progress) {
        this.userName = userName;
        this.level = level;
        this.levelDescription = levelDescription;
        this.upLevel = upLevel;
        this.reminder = reminder;
        this.progress = progress;
    }

    public String getUserName() {
        return userName;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelDescription() {
        return levelDescription;
    }

    public String getUpLevel() {
        return upLevel;
    }

    public String getReminder() {
        return reminder;
    }

    public float getProgress() {
        return progress;
    }
}
