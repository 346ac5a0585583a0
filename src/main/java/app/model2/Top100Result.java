/*
 * Wrapper for a list of Top100Item entries; the list stays null until setList is called.
 */
package app.model2;

import com.brimemex.dls.marble.moudle.top100.home.bean.Top100Item;

import java.util.List;

public class Top100Result {

        private List<Top100Item> list;

        public List<Top100Item> getList() {
            return list;
        }

        public void setList(List<Top100Item> list) {
            this.list = list;
        }

}
