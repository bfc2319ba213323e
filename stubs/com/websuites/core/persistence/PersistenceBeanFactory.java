// Stand-in for the websuites framework: hands out beans of the running Spring context.
package com.websuites.core.persistence;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class PersistenceBeanFactory implements ApplicationContextAware {
    private static PersistenceBeanFactory factory;
    private ApplicationContext context;

    public static PersistenceBeanFactory getPersistenceBeanFactory() {
        return factory;
    }

    public void setApplicationContext(ApplicationContext context) {
        this.context = context;
        factory = this;
    }

    public Object getBean(Class type) {
        return context.getBean(type);
    }
}
