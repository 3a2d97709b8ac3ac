/*
 * Checks four entity validations of ValidadorEntidadPensionado against a pensioner built from two
 * fixed-width records. The constructor loads the record-type configuration, parses a header line
 * and a detail line into a shared Pensionado, and every test then swaps in its own parsed detail
 * line. Each test calls one validator method on that Pensionado and passes only if the error list
 * it reads back is empty.
 */
package net.dordelix.validaciones.validador.pensionados;

import com.jtccia.validador.conexion.Conexion;

import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo1Pensionado;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo2Pensionado;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;
import net.dordelix.validaciones.validador.pensionado.Pensionado;
import net.dordelix.validaciones.validador.pensionado.ValidadorEntidadPensionado;

import static org.hamcrest.CoreMatchers.is;
import static org.junit.Assert.assertThat;
import org.junit.Test;

public class ValidadorEntidadPensionadosTest {
	/**
	 * JUnit 4 builds a new instance for each test method, so this body runs once per test and no
	 * test sees another's Pensionado or error list; the field initializers below run before this
	 * body, which is why validador and pensionado already exist here.
	 */
	public ValidadorEntidadPensionadosTest() {
		this.configuraciones = new ConfiguracionesHelper(Conexion.getConexion());
		// Configuration is filled before the static ConfiguracionesHelper.getMapaTiposRegistro()
		// map is read on the next lines, so that the record-type lookups run only after loading.
		configuraciones.llenarConfiguraciones();
		String cadena1 = "0100001EMPRE SA                                                                                                                                              NI1032435958      5U                                                  2017-012017-020000000000          00000040000012000000386P";
		// The header is parsed with the type looked up under key TR_ENCEBEZADO_PENSIONADO and is
		// given line number 1.
		this.encabezado = new LineaRegistroTipo1Pensionado(ConfiguracionesHelper.getMapaTiposRegistro().get(TR_ENCEBEZADO_PENSIONADO), cadena1, 1);
		String cadena2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000042000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                004200000                              ";
		// The detail line is parsed with the type under TR_DETALLE_PENSIONADO as line number 2;
		// every test replaces it, but the header set next is kept.
		this.linea2 = new LineaRegistroTipo2Pensionado(ConfiguracionesHelper.getMapaTiposRegistro().get(TR_DETALLE_PENSIONADO), cadena2, 2);
		this.pensionado.setLineaTipoRegistro1(encabezado);
		this.pensionado.setLineaTipoRegistro2(linea2);

	}

	/**
	 * Shared by all tests in the instance; each test hands it the same Pensionado filled by the
	 * constructor.
	 */
	private ValidadorEntidadPensionado validador = new ValidadorEntidadPensionado();
	private Pensionado pensionado = new Pensionado();
	private LineaRegistroTipo1Pensionado encabezado = null;
	private LineaRegistroTipo2Pensionado linea2 = null;
	ConfiguracionesHelper configuraciones = null;
	/**
	 * Lookup keys into the record-type map: 12 selects the header layout and 13 the detail layout,
	 * boxed to Integer by get().
	 */
	private static int TR_ENCEBEZADO_PENSIONADO = 12; 
	private static int TR_DETALLE_PENSIONADO = 13; 

	@Test
	public void salud() throws Exception {
		String cadena2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";
		this.linea2 = new LineaRegistroTipo2Pensionado(ConfiguracionesHelper.getMapaTiposRegistro().get(TR_DETALLE_PENSIONADO), cadena2, 2);
		this.pensionado.setLineaTipoRegistro2(linea2);
		// The validator is expected to report problems by adding to the Pensionado's own error
		// list, which is why the assertion reads pensionado rather than a return value.
		this.validador.salud(this.pensionado);
		assertThat(this.pensionado.getListaErrores().size(), is(0));
	}
	
	/**
	 * Same input as salud, run through pension instead, so both methods are checked against one
	 * record.
	 */
	@Test
	public void pension() throws Exception {
		String cadena2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";
		this.linea2 = new LineaRegistroTipo2Pensionado(ConfiguracionesHelper.getMapaTiposRegistro().get(TR_DETALLE_PENSIONADO), cadena2, 2);
		this.pensionado.setLineaTipoRegistro2(linea2);
		this.validador.pension(this.pensionado);
		assertThat(this.pensionado.getListaErrores().size(), is(0));
	}
	
	/**
	 * Same detail record again, run through cajasOpcional; an empty error list is the only passing
	 * outcome.
	 */
	@Test
	public void cajasOpcional() throws Exception {
		String cadena2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";
		this.linea2 = new LineaRegistroTipo2Pensionado(ConfiguracionesHelper.getMapaTiposRegistro().get(TR_DETALLE_PENSIONADO), cadena2, 2);
		this.pensionado.setLineaTipoRegistro2(linea2);
		this.validador.cajasOpcional(this.pensionado);
		assertThat(this.pensionado.getListaErrores().size(), is(0));
	}
	
	@Test
	public void saludOpcional() throws Exception {
		String cadena2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";
		this.linea2 = new LineaRegistroTipo2Pensionado(ConfiguracionesHelper.getMapaTiposRegistro().get(TR_DETALLE_PENSIONADO), cadena2, 2);
		// The EPS value parsed from the record is overwritten before the line is attached, so
		// saludOpcional sees "EPS003" rather than the code in the fixed-width text.
		this.linea2.setEps("EPS003");
		this.pensionado.setLineaTipoRegistro2(linea2);
		this.validador.saludOpcional(this.pensionado);
		assertThat(this.pensionado.getListaErrores().size(), is(0));
	}
}
