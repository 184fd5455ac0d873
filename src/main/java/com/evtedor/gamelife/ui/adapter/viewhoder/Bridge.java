/*
 * Wraps each state change of a PracticalRecyclerView in a small command object: every nested class
 * implements doSomething by forwarding to exactly one method of the view it receives. A caller can
 * build a command, pass it along, and run it later against whichever PracticalRecyclerView it
 * holds. Only SwipeConflicts carries state, a flag fixed at construction; the other nine classes
 * have no fields.
 */
package com.evtedor.gamelife.ui.adapter.viewhoder;

interface Bridge {
    void doSomething(PracticalRecyclerView recyclerView);

    class SwipeConflicts implements Bridge {
        /**
         * Set once in the constructor and passed unchanged on every run, so one instance always
         * applies the same setting.
         */
        private boolean enabled;

        SwipeConflicts(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public void doSomething(PracticalRecyclerView recyclerView) {
            recyclerView.resolveSwipeConflicts(enabled);
        }
    }

    class ManualLoadMore implements Bridge {

        @Override
        public void doSomething(PracticalRecyclerView recyclerView) {
            recyclerView.manualLoadMoreIfEnabled();
        }
    }

    class AutoLoadMore implements Bridge {

        @Override
        public void doSomething(PracticalRecyclerView recyclerView) {
            recyclerView.autoLoadMoreIfEnabled();
        }
    }

    class ResumeLoadMore implements Bridge {

        @Override
        public void doSomething(PracticalRecyclerView recyclerView) {
            recyclerView.resumeLoadMoreIfEnabled();
        }
    }

    class LoadMoreFailed implements Bridge {

        @Override
        public void doSomething(PracticalRecyclerView recyclerView) {
            recyclerView.showLoadMoreFailedIfEnabled();
        }
    }

    class NoMore implements Bridge {

        @Override
        public void doSomething(PracticalRecyclerView recyclerView) {
            recyclerView.showNoMoreIfEnabled();
        }
    }

    /**
     * Inside Bridge the simple name Error refers to this class, not java.lang.Error.
     */
    class Error implements Bridge {

        @Override
        public void doSomething(PracticalRecyclerView recyclerView) {
            recyclerView.displayErrorAndResetStatus();
        }
    }

    class Content implements Bridge {

        @Override
        public void doSomething(PracticalRecyclerView recyclerView) {
            recyclerView.displayContentAndResetStatus();
        }
    }

    class Empty implements Bridge {

        @Override
        public void doSomething(PracticalRecyclerView recyclerView) {
            recyclerView.displayEmptyAndResetStatus();
        }
    }

    class Loading implements Bridge {

        @Override
        public void doSomething(PracticalRecyclerView recyclerView) {
            recyclerView.displayLoadingAndResetStatus();
        }
    }
}
