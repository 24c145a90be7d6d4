package startup;

public interface Initializable {
    void onCreate();
}
