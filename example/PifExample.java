import com.websuites.core.response.IResult;

import java.util.HashMap;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Plays the websuites web framework's part: calls a method of a service bean by name with the
 * request parameters (name=value arguments) in a HashMap, and prints the result.
 */
public class PifExample {
    public static void main(String[] args) throws Exception {
        try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml")) {
            HashMap<String, String> params = new HashMap<>();
            for (int i = 2; i < args.length; i++) {
                String[] pair = args[i].split("=", 2);
                params.put(pair[0], pair[1]);
            }
            Object bean = context.getBean(args[0]);
            IResult result = (IResult) bean.getClass().getMethod(args[1], HashMap.class).invoke(bean, params);
            System.out.println(result.getErrorCode() + " " + result.getErrorMessage() + " " + result.getResult());
        }
    }
}
