package work;

public enum OutOfQuotaPolicy {
    RUN_AS_NON_EXPEDITED_WORK_REQUEST,
    DROP_WORK_REQUEST;

    /**
     * Built once from values() at class initialization, in declaration order.
     */
    private static final km.a_2 ENTRIES = km.b_2.a(values());
}
