package com.galverio.engine;

import java.util.Iterator;

/**
 * Quick and dirty iterator on priority pool of re-usable objects.
 * 
 * @param <T> class of objects in the pool
 */
public class PriorityPoolIterator<T extends PriorityPooled> implements Iterator<T> {

        /**
         * Walks the wrapper array in order and yields pooled objects whether or not they are
         * active.
         */
        private PriorityPoolWrapper<T>[] poolToIterate;
        private int index;

        public PriorityPoolIterator(PriorityPoolWrapper<T>[] pool) {
                this.poolToIterate = pool;
        }

        @Override
        public boolean hasNext() {
                if ( index < this.poolToIterate.length) {
                        return true;
                }
                return false;
        }

        @Override
        public T next() {
               return this.poolToIterate[index++].getPooledObject();
        }

        /**
         * Removal is not supported; this call does nothing.
         */
        @Override
        public void remove() {
                
        }

}
