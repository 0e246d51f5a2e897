package app.mvp.base;

public interface MvpView<Presenter extends BasePresenter> {
    /**
     * 通过该方法将Presenter绑定到View当中; screens that name it setPresenter receive it there.
     */
    default void attachPresenter(Presenter p) {
        setPresenter(p);
    }

    default void setPresenter(Presenter p) {
    }
}
