/*
 * Checks ValidadorIBCPensionado's IBC and pension-amount checks against a pensioner built from a
 * parsed header and detail record. The constructor loads the record-type configuration and
 * attaches both lines to one Pensionado; each test re-parses a detail line, overrides one or more
 * fields through setters, and attaches it. validarIBC or validarMesadaPensional then runs, and
 * each test passes only when the Pensionado's error list is still empty, so the setter values
 * chosen are the inputs that must be accepted.
 */
package net.dordelix.validaciones.validador.pensionados;

import com.jtccia.validador.conexion.Conexion;

import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo1Pensionado;
import net.dordelix.validaciones.estructura.pensionado.LineaRegistroTipo2Pensionado;
import net.dordelix.validaciones.helper.ConfiguracionesHelper;
import net.dordelix.validaciones.validador.pensionado.Pensionado;
import net.dordelix.validaciones.validador.pensionado.ValidadorIBCPensionado;

import static org.hamcrest.CoreMatchers.is;
import static org.junit.Assert.assertThat;
import org.junit.Test;

public class ValidadorIBCPensionadosTest {
	/**
	 * Runs once per test under JUnit 4, after the field initializers, so each test starts from a
	 * fresh Pensionado holding the constructor's header.
	 */
	public ValidadorIBCPensionadosTest() {
		this.configuraciones = new ConfiguracionesHelper(Conexion.getConexion());
		// Configuration is loaded before the static record-type map is read for the two lookups
		// below.
		configuraciones.llenarConfiguraciones();
		String cadena1 = "0100001EMPRE SA                                                                                                                                              NI1032435958      5U                                                  2017-012017-020000000000          00000040000012000000386P";
		this.encabezado = new LineaRegistroTipo1Pensionado(ConfiguracionesHelper.getMapaTiposRegistro().get(TR_ENCEBEZADO_PENSIONADO), cadena1, 1);
		String cadena2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000042000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                004200000                              ";
		this.linea2 = new LineaRegistroTipo2Pensionado(ConfiguracionesHelper.getMapaTiposRegistro().get(TR_DETALLE_PENSIONADO), cadena2, 2);
		
		this.pensionado.setLineaTipoRegistro1(encabezado);
		this.pensionado.setLineaTipoRegistro2(linea2);
	}

	/**
	 * One validator and one Pensionado per instance; every test writes into this Pensionado and
	 * reads its error list.
	 */
	private ValidadorIBCPensionado validador = new ValidadorIBCPensionado();
	private Pensionado pensionado = new Pensionado();
	private LineaRegistroTipo1Pensionado encabezado = null;
	private LineaRegistroTipo2Pensionado linea2 = null;
	ConfiguracionesHelper configuraciones = null;
	/**
	 * Map keys for the header layout (12) and the detail layout (13); both are static but not
	 * final.
	 */
	private static int TR_ENCEBEZADO_PENSIONADO = 12; 
	private static int TR_DETALLE_PENSIONADO = 13;

	/**
	 * Only the IBC is overridden, so every other field, including the pension type fields, keeps
	 * the value parsed from the record.
	 */
	@Test
	public void ibcSinTopeMinimo() throws Exception {
		String cadena2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";
		this.linea2 = new LineaRegistroTipo2Pensionado(ConfiguracionesHelper.getMapaTiposRegistro().get(TR_DETALLE_PENSIONADO), cadena2, 2);
		// 717717 replaces the parsed IBC before the line is attached; attaching after the setter
		// is what lets the validator see it.
		this.linea2.setIbc(717717L);
		this.pensionado.setLineaTipoRegistro2(linea2);
		this.validador.validarIBC(this.pensionado);
		assertThat(this.pensionado.getListaErrores().size(), is(0));
	}
	
	@Test
	public void ibcConTopeMinimo() throws Exception {
		String cadena2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";
		this.linea2 = new LineaRegistroTipo2Pensionado(ConfiguracionesHelper.getMapaTiposRegistro().get(TR_DETALLE_PENSIONADO), cadena2, 2);
		// IBC is set to 737717, 20000 above the value in ibcSinTopeMinimo, and the next line uses
		// setTipoPension, a different setter from the setTipoPensionado used by the later tests.
		this.linea2.setIbc(737717L);
		this.linea2.setTipoPension(1);
		this.pensionado.setLineaTipoRegistro2(linea2);
		this.validador.validarIBC(this.pensionado);
		assertThat(this.pensionado.getListaErrores().size(), is(0));
	}
	
	@Test
	public void ibcConTopeMaximo() throws Exception {
		String cadena2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";
		this.linea2 = new LineaRegistroTipo2Pensionado(ConfiguracionesHelper.getMapaTiposRegistro().get(TR_DETALLE_PENSIONADO), cadena2, 2);
		// A much larger IBC, 7177370, is paired with tipoPensionado 1; validarIBC must accept this
		// combination without adding an error.
		this.linea2.setIbc(7177370L);
		this.linea2.setTipoPensionado(1);
		this.pensionado.setLineaTipoRegistro2(linea2);
		this.validador.validarIBC(this.pensionado);
		assertThat(this.pensionado.getListaErrores().size(), is(0));
	}
	
	@Test
	public void ibcMesadaConTopeMaximo() throws Exception {
		String cadena2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";
		this.linea2 = new LineaRegistroTipo2Pensionado(ConfiguracionesHelper.getMapaTiposRegistro().get(TR_DETALLE_PENSIONADO), cadena2, 2);
		// Here validarMesadaPensional is exercised instead of validarIBC, with a mesada of
		// 18442925 and tipoPensionado 1.
		this.linea2.setMesadaPensional(18442925L);
		this.linea2.setTipoPensionado(1);
		this.pensionado.setLineaTipoRegistro2(linea2);
		this.validador.validarMesadaPensional(this.pensionado);
		assertThat(this.pensionado.getListaErrores().size(), is(0));
	}
	
	@Test
	public void ibcMesadaSinTopeMaximo() throws Exception {
		String cadena2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";
		this.linea2 = new LineaRegistroTipo2Pensionado(ConfiguracionesHelper.getMapaTiposRegistro().get(TR_DETALLE_PENSIONADO), cadena2, 2);
		// The amount is 18442926, one more than in ibcMesadaConTopeMaximo, and the type is 2
		// instead of 1; both combinations must leave the error list empty.
		this.linea2.setMesadaPensional(18442926L);
		this.linea2.setTipoPensionado(2);
		this.pensionado.setLineaTipoRegistro2(linea2);
		this.validador.validarMesadaPensional(this.pensionado);
		assertThat(this.pensionado.getListaErrores().size(), is(0));
	}
	
	@Test
	public void mesadaPensional() throws Exception {
		String cadena2 = "020000004NASFSDFES           HESDFSDEZ                     DSDFDDFS            ANSDFSD                       CC37583759        14NPRIMERAPE                                         PRIMERNOM           SEGUNDONOM                    CE10203040        5 11001N        230301      EPS008            300030000012000000.160000001920000000000000001920000000000000000000000000000000000000000.120000001440000000000000.00000000000000                                                001200000                              ";
		this.linea2 = new LineaRegistroTipo2Pensionado(ConfiguracionesHelper.getMapaTiposRegistro().get(TR_DETALLE_PENSIONADO), cadena2, 2);
		// Three fields are overridden together: mesada 1310000, tipoPensionado 1 and diasEps 17,
		// so validarMesadaPensional sees all three rather than the parsed values.
		this.linea2.setMesadaPensional(1310000L);
		this.linea2.setTipoPensionado(1);
		this.linea2.setDiasEps(17);
		this.pensionado.setLineaTipoRegistro2(linea2);
		this.validador.validarMesadaPensional(this.pensionado);
		// Passing means none of the overrides above made validarMesadaPensional append to the
		// shared error list.
		assertThat(this.pensionado.getListaErrores().size(), is(0));
	}
}
