package app.mvp.base;

public interface MvpView<Presenter extends BasePresenter> {
    /**
     * 通过该方法将Presenter绑定到View当中
     */
    void attachPresenter(Presenter p);
}
