package work;

public interface Operation {

    /**
     * Shared instances of the success and in-progress states.
     */
    State.Success SUCCESS = new State.Success();
    /**
     * Success and InProgress have private constructors, and these are the only instances created,
     * so they can be compared with ==.
     */
    State.InProgress IN_PROGRESS = new State.InProgress();

    abstract static class State {
        /**
         * Package-private constructor, so subclasses can only be declared in package work.
         */
        State() {
        }

        /**
         * The success state of an {@link Operation}.
         */
        public static final class Success extends State {
            @Override
            public String toString() {
                return "SUCCESS";
            }

            private Success() {
            }
        }

        /**
         * The in-progress state of an {@link Operation}.
         */
        public static final class InProgress extends State {
            @Override
            public String toString() {
                return "IN_PROGRESS";
            }

            private InProgress() {
            }
        }

        /**
         * The failure state of an {@link Operation}.
         */
        public static final class Failure extends State {
            private final Throwable throwable;

            /**
             * Creates a failure state.
             *
             * @param throwable the throwable that triggered this failure state
             */
            public Failure(Throwable throwable) {
                this.throwable = throwable;
            }

            @Override
            public String toString() {
                // A throwable without a message prints as "FAILURE (null)"; a null throwable
                // throws NullPointerException here.
                return "FAILURE (" + throwable.getMessage() + ")";
            }
        }
    }
}
