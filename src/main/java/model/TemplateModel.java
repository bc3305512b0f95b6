package model;

/**
 * One video template of the template player: its title and author, whether it is premium, the
 * preview video, the zip with its assets, its JSON and how many images it takes.
 */
public final class TemplateModel {
    private String id;
    private String title;
    private String user_name;
    private boolean premium;
    private String video_link;
    private String zip_link;
    private String template_type;
    private String template_Json;
    private String resImageNum;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUser_name() {
        return user_name;
    }

    public boolean isPremium() {
        return premium;
    }

    public String getVideo_link() {
        return video_link;
    }

    public String getZip_link() {
        return zip_link;
    }

    public String getTemplate_type() {
        return template_type;
    }

    public String getTemplate_Json() {
        return template_Json;
    }

    public String getResImageNum() {
        return resImageNum;
    }
}
