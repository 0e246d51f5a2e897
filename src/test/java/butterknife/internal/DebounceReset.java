package butterknife.internal;

/** ButterKnife keeps clicks off until a posted task runs; a test that ends before that task would leave the next test's clicks off. */
public final class DebounceReset {
    public static void reset() {
        DebouncingOnClickListener.enabled = true;
    }
}
